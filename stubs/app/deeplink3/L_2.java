// Stands in for a merged class of library statics under the obfuscated name the code uses
// (app.deeplink3.L_2; ch.L_2 is its second name): g0 is Kotlin's Result throwOnFailure (a suspend
// body's first step on resume), n a not-null check (Dagger's Preconditions.checkNotNull) that
// hands the value back.
package app.deeplink3;

public class L_2 {
    protected L_2() {
    }

    /** Throws the exception a failed Result carries; a success passes. */
    public static void g0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static <T> T n(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

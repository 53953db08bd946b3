// Stands in for kotlin.text's StringsKt.repeat (served: the Kotlin standard library) under the
// obfuscated name kotlin.text.u_2 (l(count, text)); it hands on.
package kotlin.text;

public final class u_2 {
    private u_2() {
    }

    public static String l(int count, String text) {
        return StringsKt.repeat(text, count);
    }
}

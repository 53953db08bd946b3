// Stands in for kotlin.coroutines' CoroutineContext.plus (served: the Kotlin standard library) under
// the obfuscated name kotlin.coroutines.f_2 (c(context, other)); it hands on.
package kotlin.coroutines;

public final class f_2 {
    private f_2() {
    }

    public static CoroutineContext c(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}

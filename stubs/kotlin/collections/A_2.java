// Stands in for kotlin.collections' listOf(element) (served: the Kotlin standard library) under the
// obfuscated name kotlin.collections.A_2 (c(element)); it hands on.
package kotlin.collections;

import java.util.List;

public final class A_2 {
    private A_2() {
    }

    public static <T> List<T> c(T element) {
        return CollectionsKt.listOf(element);
    }
}

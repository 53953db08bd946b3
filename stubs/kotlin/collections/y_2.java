// Stands in for the Kotlin standard library's array functions (served) under the obfuscated name
// kotlin.collections.y_2: y is firstOrNull.
package kotlin.collections;

public final class y_2 {
    private y_2() {
    }

    public static Object y(Object[] array) {
        return array.length == 0 ? null : array[0];
    }
}

// Stands in for the Kotlin standard library's StringCompanionObject (served) under the obfuscated
// name kotlin.jvm.internal.Q_2: a is String.Companion.
package kotlin.jvm.internal;

public final class Q_2 {
    public static final Object a = StringCompanionObject.INSTANCE;

    private Q_2() {
    }
}

// Stands in for kotlin.jvm.internal.Ref.FloatRef (Kotlin's standard library) under the obfuscated
// name I_2: a float box captured by lambdas.
package kotlin.jvm.internal;

public final class I_2 implements java.io.Serializable {
    public float a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}

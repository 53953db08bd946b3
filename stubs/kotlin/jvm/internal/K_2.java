// Stands in for kotlin.jvm.internal.Ref.LongRef (Kotlin's standard library) under the obfuscated
// name K_2: a long box captured by lambdas (here a packed TextUnit).
package kotlin.jvm.internal;

public final class K_2 implements java.io.Serializable {
    public long a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}

// Stands in for kotlin.jvm.internal.Ref.BooleanRef (Kotlin's standard library) under the obfuscated
// name H_2: a boolean box captured by lambdas (the int is the merged class's kind).
package kotlin.jvm.internal;

public final class H_2 implements java.io.Serializable {
    public boolean a;

    public H_2(int kind) {
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}

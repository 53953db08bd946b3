// Stands in for kotlin.jvm.internal.Ref.ObjectRef (Kotlin's standard library) under the obfuscated
// name L_2: an object box captured by lambdas (the int is the merged class's kind). Most callers use
// it without a type argument, so it holds a plain Object.
package kotlin.jvm.internal;

public final class L_2 implements java.io.Serializable {
    public Object a;

    public L_2(int kind) {
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}

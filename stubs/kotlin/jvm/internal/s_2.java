// Stands in for kotlin.jvm.internal.Lambda (Kotlin's standard library) under the obfuscated name s_2:
// the base of the tree's hand-written lambda classes, constructed with their arity.
package kotlin.jvm.internal;

public abstract class s_2 extends Lambda<Object> {
    public s_2(int arity) {
        super(arity);
    }
}

// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (Kotlin's standard library) under the
// obfuscated name o_2: the base of the tree's hand-written bound function references, constructed
// (arity, flags, owner, receiver, name, signature); the bound receiver is the inherited `receiver`.
package kotlin.jvm.internal;

public class o_2 extends FunctionReferenceImpl {
    public o_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

// Stands in for protobuf-javalite's GeneratedMessageLite.Builder under the obfuscated name the
// code uses (com.google.protobuf.t1_2): a thin subclass of the served class, built from the
// message's default instance (A1_2). e() is copyOnWrite, b the message being built (as e() left
// it) and b() build().
package com.google.protobuf;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class t1_2<M extends GeneratedMessageLite<M, B>, B extends t1_2<M, B>> extends GeneratedMessageLite.Builder<M, B> {
    /** The message being built, as the last e() left it. */
    public M b;

    protected t1_2(M defaultInstance) {
        super(defaultInstance);
        this.b = this.instance;
    }

    /** copyOnWrite: makes the message being built a mutable copy of its own. */
    public final void e() {
        copyOnWrite();
        this.b = this.instance;
    }

    /** build(). */
    public final M b() {
        return build();
    }
}

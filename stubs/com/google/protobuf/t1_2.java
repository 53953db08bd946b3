// Stands in for protobuf-javalite's GeneratedMessageLite.Builder under the obfuscated name the
// code uses (com.google.protobuf.t1_2): a thin subclass of the served class, built from the
// message's default instance (A1_2). b is the message being built (the library's instance field
// under its obfuscated name), as the copied builders read it.
package com.google.protobuf;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class t1_2 extends GeneratedMessageLite.Builder {
    public Object b;

    protected t1_2(A1_2 defaultInstance) {
        super(defaultInstance);
        this.b = this.instance;
    }
}

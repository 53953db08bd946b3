// Stands in for protobuf-javalite's GeneratedMessageLite under the obfuscated name the code uses
// (com.google.protobuf.A1_2): a thin subclass of the served class, so a message's builder (t1_2)
// can be handed its default instance.
package com.google.protobuf;

@SuppressWarnings("rawtypes")
public abstract class A1_2 extends GeneratedMessageLite {
}

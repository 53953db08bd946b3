// Stands in for protobuf-javalite's MessageLiteOrBuilder under the obfuscated name the code uses
// (com.google.protobuf.n2_2).
package com.google.protobuf;

public interface n2_2 extends MessageLiteOrBuilder {
}

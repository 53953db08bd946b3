/*
 * Empty interface extending the protobuf-lite read view, giving builders such as ProtoBuilderC a
 * shared type.
 */
package app.proto2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoOrBuilder extends MessageLiteOrBuilder {
}

/*
 * Minimal protobuf-lite builder, typed against this package's own ProtoOrBuilder interface.
 */
package app.proto2;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderC extends GeneratedMessageLite.Builder implements ProtoOrBuilder {
   public ProtoBuilderC(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}

/*
 * Minimal protobuf-lite builder that only passes the message's default instance to the base
 * builder, so all building behaviour is inherited.
 */
package app.proto2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilderB extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ProtoBuilderB(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}

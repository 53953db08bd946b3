/*
 * Builds, once at class initialization, a table from each protobuf-lite MethodToInvoke constant's
 * ordinal to a case number from 1 to 7. A lookup gives a stable number for a constant wherever it
 * sits in the runtime enum.
 */
package app.proto2;

import com.google.protobuf.GeneratedMessageLite;

public abstract class ProtoDispatchMapD {
   /**
    * Sized from the runtime enum, so every ordinal is a valid index. Any constant not listed keeps
    * 0.
    */
   public static final int[] $EnumSwitchMapping$0 = new int[GeneratedMessageLite.MethodToInvoke.values().length];

   static {
      // Constants missing at runtime are skipped.
      try {
         $EnumSwitchMapping$0[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         // For example, if GET_PARSER has ordinal 6, slot 6 becomes 5.
         $EnumSwitchMapping$0[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
   }
}

/*
 * Lets a switch on GeneratedMessageLite.MethodToInvoke use case numbers 1 through 7 that do not
 * depend on the enum's declared order. The table is populated in the static block at class
 * initialization.
 */
package perf.metric;

import com.google.protobuf.GeneratedMessageLite;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class MetricTypeSwitchMapThird {
   /**
    * The length follows values() at runtime, and slots never assigned hold the default 0, which
    * selects no case.
    */
   public static final int[] ordinalMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

   static {
      // Because each lookup has its own try, a constant that no longer exists only skips its own
      // entry and leaves the rest intact.
      try {
         ordinalMap[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}

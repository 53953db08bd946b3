/*
 * Holds one shared g2_2, built at class load from B3_2.STRING passed twice and an empty string.
 */
package perf.metric;

import com.google.protobuf.B3_2;
import com.google.protobuf.g2_2;

public abstract class DefaultStringFieldInfo {
   public static final g2_2 EMPTY_STRING_INFO;

   static {
      B3_2 stringType = B3_2.STRING;
      EMPTY_STRING_INFO = new g2_2(stringType, stringType, "");
   }
}

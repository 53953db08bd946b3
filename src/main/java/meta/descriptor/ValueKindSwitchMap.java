/*
 * Maps KParameter.Kind ordinals to case numbers: extension receiver 1, instance 2, value 3. Any
 * kind that is unlisted or missing at runtime stays 0.
 */
package meta.descriptor;

import kotlin.reflect.KParameter;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class ValueKindSwitchMap {
   public static final int[] ordinalMap = new int[KParameter.Kind.values().length];

   static {
      try {
         ordinalMap[KParameter.Kind.EXTENSION_RECEIVER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[KParameter.Kind.INSTANCE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[KParameter.Kind.VALUE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}

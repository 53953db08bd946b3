package meta.descriptor;

import reflection.ParameterKind;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class ValueKindSwitchMap {
   public static final int[] ordinalMap = new int[ParameterKind.values().length];

   static {
      try {
         // Each try stands alone, so a missing constant leaves only its slot at 0, matching no
         // case.
         ordinalMap[ParameterKind.EXTENSION_RECEIVER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[ParameterKind.INSTANCE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[ParameterKind.VALUE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}

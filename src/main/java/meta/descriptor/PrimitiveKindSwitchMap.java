package meta.descriptor;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class PrimitiveKindSwitchMap {
   /**
    * One slot per PrimitiveType constant; a constant not listed below, or missing at runtime,
    * keeps 0 and matches no case.
    */
   public static final int[] ordinalMap = new int[PrimitiveType.values().length];

   static {
      try {
         // Cases 1 to 8 follow the order BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE.
         ordinalMap[PrimitiveType.BOOLEAN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveType.CHAR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveType.BYTE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveType.SHORT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveType.INT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveType.FLOAT.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveType.LONG.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveType.DOUBLE.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
   }
}

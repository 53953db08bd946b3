package meta.descriptor;

import primitives.PrimitiveKind;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class PrimitiveKindSwitchMap {
   /**
    * One slot per PrimitiveKind constant; a constant not listed below, or missing at runtime,
    * keeps 0 and matches no case.
    */
   public static final int[] ordinalMap = new int[PrimitiveKind.values().length];

   static {
      try {
         // Cases 1 to 8 follow the order BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE.
         ordinalMap[PrimitiveKind.BOOLEAN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveKind.CHAR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveKind.BYTE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveKind.SHORT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveKind.INT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveKind.FLOAT.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveKind.LONG.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PrimitiveKind.DOUBLE.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
   }
}

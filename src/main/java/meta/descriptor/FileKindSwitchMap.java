package meta.descriptor;

import metadata.FileKind;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class FileKindSwitchMap {
   /**
    * Unassigned slots stay 0, which no case uses.
    */
   public static final int[] ordinalMap = new int[FileKind.values().length];

   static {
      // Separate try blocks let a constant missing at runtime leave just its own slot at 0.
      try {
         ordinalMap[FileKind.FILE_FACADE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[FileKind.MULTIFILE_CLASS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[FileKind.MULTIFILE_CLASS_PART.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[FileKind.SYNTHETIC_CLASS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[FileKind.UNKNOWN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[FileKind.CLASS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}

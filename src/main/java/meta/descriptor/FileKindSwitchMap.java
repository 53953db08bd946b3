/*
 * Builds a table at class load that maps KotlinClassHeader.Kind ordinals to the fixed case numbers
 * 1 through 6, so a switch keeps working even if the enum's order changes.
 */
package meta.descriptor;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class FileKindSwitchMap {
   /**
    * Sized to the number of enum constants at runtime, and any kind left unassigned keeps 0.
    */
   public static final int[] ordinalMap = new int[KotlinClassHeader.Kind.values().length];

   static {
      // A constant absent from the runtime enum raises NoSuchFieldError, which is swallowed so the
      // other entries still load.
      try {
         ordinalMap[KotlinClassHeader.Kind.FILE_FACADE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[KotlinClassHeader.Kind.MULTIFILE_CLASS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[KotlinClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[KotlinClassHeader.Kind.SYNTHETIC_CLASS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[KotlinClassHeader.Kind.UNKNOWN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[KotlinClassHeader.Kind.CLASS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}

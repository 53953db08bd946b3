/*
 * Maps each NetworkRequirement constant, by ordinal, to a case number from 1 to 5, set once at
 * class initialization. A constant with no entry reads as 0.
 */
package app.work.jobs;

import app.work.NetworkRequirement;

public abstract class NetworkTypeMap {
   /**
    * One slot per runtime constant. For example, if CONNECTED has ordinal 1, slot 1 holds 2.
    */
   public static final int[] $EnumSwitchMapping$0 = new int[NetworkRequirement.values().length];

   static {
      // Constants missing at runtime are skipped.
      try {
         $EnumSwitchMapping$0[NetworkRequirement.NOT_REQUIRED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[NetworkRequirement.CONNECTED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[NetworkRequirement.UNMETERED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[NetworkRequirement.NOT_ROAMING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $EnumSwitchMapping$0[NetworkRequirement.METERED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
   }
}

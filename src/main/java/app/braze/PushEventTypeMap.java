/*
 * Builds, once at class load, an int table indexed by BrazePushEventType ordinal that holds 1, 2
 * or 3 for the three listed types.
 */
package app.braze;

import com.braze.enums.BrazePushEventType;

/**
 * Switch mapping from Braze push event types to case indices.
 */
public abstract class PushEventTypeMap {
   public static final int[] $SwitchMap$com$braze$enums$BrazePushEventType;

   static {
      // Sized to the enum's current constant count, so any constant not set below stays 0.
      int[] mapping = new int[BrazePushEventType.values().length];
      // NoSuchFieldError is caught so a constant missing from the runtime library leaves its slot
      // at 0 instead of failing class initialisation.
      try {
         mapping[BrazePushEventType.NOTIFICATION_RECEIVED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[BrazePushEventType.NOTIFICATION_DELETED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[BrazePushEventType.NOTIFICATION_OPENED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$braze$enums$BrazePushEventType = mapping;
   }
}

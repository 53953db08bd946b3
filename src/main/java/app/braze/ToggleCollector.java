package app.braze;

import android.app.Activity;

import app.notification.PushNotificationData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Applies values from one of three flows to a BrazeLifecycleListener, updating its isStarted,
 * featureEnabled or isVisible field and, for two of them, toggling the session on the current
 * activity.
 */
public final class ToggleCollector implements FlowCollector {
   // Selects which flow's values this collector applies.
   public final int kind;
   public final BrazeLifecycleListener owner;

   public ToggleCollector(BrazeLifecycleListener subscriber, int id) {
      this.kind = id;
      this.owner = subscriber;
   }

   @Override
   public final Object emit(Object receiver, Continuation continuation) {
      boolean enabled;
      Activity activity;
      BrazeLifecycleListener subscriber;
      // Any kind other than 0 or 1, such as 2, falls to the default branch and expects
      // PushNotificationData.
      switch (this.kind) {
         case 0:
            // Unboxing means a null value throws NullPointerException here.
            enabled = (Boolean) receiver;
            subscriber = this.owner;
            activity = subscriber.currentActivity;
            // With no current activity the session toggle is skipped, but the flag below is still
            // recorded.
            if (activity != null) {
               subscriber.toggleSession(activity, enabled);
            }

            subscriber.isStarted = enabled;
            return Unit.INSTANCE;
         case 1:
            enabled = (Boolean) receiver;
            this.owner.featureEnabled = enabled;
            return Unit.INSTANCE;
         default:
            // The permission flag is what drives both the session toggle and isVisible.
            boolean hasPermission = ((PushNotificationData)receiver).hasPermission;
            subscriber = this.owner;
            activity = subscriber.currentActivity;
            if (activity != null) {
               subscriber.toggleSession(activity, hasPermission);
            }

            subscriber.isVisible = hasPermission;
            return Unit.INSTANCE;
      }
   }
}

/*
 * Gives a Firebase messaging service lazily built injection and assigns the push subclass's
 * mmpIntegration from the app component before the Firebase base class's onCreate runs.
 */
package app.braze;

import app.di.AppComponent;
import app.di.ServiceModule;
import app.mmp.MmpIntegration;
import app.background.ServiceInjector;
import app.prefs.sync.SettingsRepository;

import com.elvalin.magic.deeplinking.data.braze.MagicPushMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.CoroutineScope;

public abstract class BaseMagicPushService extends FirebaseMessagingService implements GeneratedComponentManager {
   /**
    * Volatile so a thread that skips the lock in generatedComponent still sees a fully built
    * manager.
    */
   public volatile ServiceComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public BaseMagicPushService() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // Checked again under the lock so two threads that both saw null do not each build a
            // manager.
            if (this.componentManager == null) {
               this.componentManager = new ServiceComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onCreate() {
      if (!this.injected) {
         // Set before injecting, so a repeat onCreate on this instance goes straight to
         // super.onCreate.
         this.injected = true;
         ServiceInjector injector = (ServiceInjector)this.generatedComponent();
         // Casts to the concrete push subclass, so any other subclass of this base throws
         // ClassCastException here.
         MagicPushMessagingService service = (MagicPushMessagingService)this;
         AppComponent appComponent = ((ServiceModule)injector).appComponent;
         SettingsRepository preferences = (SettingsRepository)appComponent.settingsRepositoryProvider.get();
         CoroutineScope externalScope = (CoroutineScope)appComponent.appScopeProvider.get();
         service.mmpIntegration = (MmpIntegration)appComponent.mmpIntegrationProvider.get();
      }

      // Called after injection, so the field is already assigned when the base class starts.
      super.onCreate();
   }
}

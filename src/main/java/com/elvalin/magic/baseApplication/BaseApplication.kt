/*
 * Sets up process-wide services when the application starts. onCreate first finds the current
 * process name; any process whose name is not the package name, including an unknown one, gets its
 * own WebView data-directory suffix and a ServiceApp initialisation. injectDependencies then fills
 * the @Inject fields from the component held by componentManager, and every later step reads those
 * fields, so it must run first. After logging, crash reporting, the provider registry and Braze
 * are set up, a coroutine on appScope resolves a user id through initFirebaseUserID and passes it
 * to SdkInitializer. The stored "userId" setting is aligned with the Firebase installation id, and
 * a random id is used, without being saved, when neither is available.
 */
package com.elvalin.magic.baseApplication

import Ea.AppInitializer
import Ef.ComponentManager
import F1.ContextStrings
import Gf.ComponentHolder
import app.prefs.sync.SettingsRepository
import app.featureflags.OptimizelyManager
import Md.Installations
import Md.InstallationsApi
import app.braze.BrazeEventSubscriber as BrazeConfigHelper
import app.braze.BrazeLifecycleListener
import Uc.ServiceApp
import android.app.ActivityManager
import android.app.Application
import android.os.Build
import android.os.Process
import android.webkit.WebView
import app.analytics.AnalyticsProvider
import logging.Logger
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.elvalin.magic.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.g_2
import com.gu.toolargetool.TooLargeTool
import e7.MmpIntegration
import ed.ProviderRegistry
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import id.ProviderSource
import ig.LandingScreen
import java.util.UUID
import javax.inject.Inject
import app.di.AppComponent
import app.di.AppComponentImpl
import app.di.CrashlyticsTree
import r9.AChatManager
import ri.Scope
import ri.launch
import kotlinx.coroutines.tasks.await

class BaseApplication : Application(), ComponentHolder {
    @Inject lateinit var analyticsProvider: AnalyticsProvider

    @Inject lateinit var userDataStoreRepository: SettingsRepository
    /**
     * Guards only the field assignments in injectDependencies; super.onCreate there runs on every
     * call.
     */
    private var initialized = false

    override fun onCreate() {
        // Get the name of the current process
        val processName = getCurrentProcessName()
        Logger.d("retrieveProcessName $processName")

        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null process name also differs from packageName, so it takes this branch and gets
            // a random UUID suffix, which means a new directory on each launch.
            if (processName != packageName) WebView.setDataDirectorySuffix(
                processName
                    ?: UUID.randomUUID().toString()
            )
        }

        if (processName != packageName) {
            ServiceApp.initialize(this)
        }

        // Must come before any read of the lateinit fields below (appScope, brazeConfigHelper,
        // analyticsProvider, userDataStoreRepository); reading them earlier throws
        // UninitializedPropertyAccessException.
        injectDependencies()

        TooLargeTool.startLogging(this)

        Logger.plant(CrashlyticsTree(FirebaseCrashlytics.getInstance()))

        LandingScreen.enabled = false

        val providerRegistry = ServiceApp.getInstance().get(ProviderRegistry::class.java)
        providerRegistry.provider = providerRegistry.app.get(ProviderSource::class.java)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        launchBraze()

        // Runs in the background and onCreate does not wait for it. The returned id starts the
        // Snowplow tracker for that user.
        appScope.launch {
            // initFirebaseUserID is evaluated inside the coroutine, so SdkInitializer is called
            // only after the id, including any datastore write, has been resolved.
            analytics.schema.SdkInitializer().initialize(initFirebaseUserID(), analyticsProvider, userDataStoreRepository, this@BaseApplication)
        }

        AppInitializer.initialize()
        AppInitializer.initialize()
    }

    /**
     * Example: stored "a" and installation id "a" return "a" with no write; no stored value and
     * installation id "b" store and return "b". If await or the edit throws, the stored value is
     * kept.
     */
    private suspend fun initFirebaseUserID(): String {
        var userId = userDataStoreRepository.getString("userId") ?: ""
        val installationIdTask = (ServiceApp.getInstance()
            .get(InstallationsApi::class.java) as Installations).id
        try {
            val installationID = installationIdTask.await()
            if (installationID != userId) {
                Logger.d("initFirebaseUserID: Installation ID: $installationID")
                val repository = userDataStoreRepository
                val key = stringPreferencesKey("userId")
                repository.dataStore.edit { preferences ->
                    preferences[key] = installationID
                }
                // Set only after the edit succeeds, so a failed write leaves the previously stored
                // id as the result.
                userId = installationID
            }
        } catch (e: Exception) {
            Logger.e(e, "Exception when retrieving the userId")
        }
        // Covers a missing key and an empty stored value when the installation id could not be
        // read. The random id is not persisted, so the next launch tries again.
        if (userId.isEmpty()) {
            Logger.d("initFirebaseUserID: Unable to get Installation ID generate one but don't save it")
            userId = UUID.randomUUID().toString()
        }
        return userId
    }

    @Inject
    lateinit var optimizelyManager: OptimizelyManager

    @Inject
    lateinit var achatManager: AChatManager

    @Inject
    lateinit var mmpIntegration: MmpIntegration

    /**
     * Braze.configure runs before Braze.getInstance and the in-app manager are used, and every
     * setting comes from the injected brazeConfigHelper.
     */
    private fun launchBraze() {
        val helper = brazeConfigHelper
        val scope = appScope
        Logger.d("Launching Braze")
        BrazeLogger.enableVerboseLogging()
        val context = helper.context
        Braze.configure(
            context,
            BrazeConfig.Builder()
                .setDefaultNotificationChannelName(
                    ContextStrings.getString(context, R.string.braze_notification_channel)
                )
                .setDefaultNotificationChannelDescription(
                    ContextStrings.getString(context, R.string.braze_notification_channel_description)
                )
                .setHandlePushDeepLinksAutomatically(false)
                .build()
        )

        val brazeLifecycleListener =
            BrazeLifecycleListener(
                application = this,
                coroutineScope = scope,
                userDataStoreRepository = helper.userDataStoreRepository,
                featureFlagRepository = helper.brazeManager
            )
        helper.lifecycleListener = brazeLifecycleListener

        // Registering the listener lets it receive every activity lifecycle event from this point
        // on; activities created earlier are not reported.
        registerActivityLifecycleCallbacks(brazeLifecycleListener)

        // Lets the helper process push notification events
        Braze.getInstance(this).subscribeToPushNotificationEvents(helper)

        val inAppManager = BrazeInAppMessageManager.getInstance()

        // Set a custom in-app message manager listener
        val customInAppMessageListener = helper.inAppMessageListener
        // The view wrapper factory comes from the same listener object, so the manager listener
        // and its views are configured together.
        inAppManager.setCustomInAppMessageManagerListener(customInAppMessageListener)

        // Set the view wrapper factory provided by that listener
        inAppManager.setCustomInAppMessageViewWrapperFactory(
            customInAppMessageListener.wrapperFactory
        )
    }

    /**
     * Before API 28, scans the running processes for this pid. The result is null when the service
     * or the list is unavailable or no entry matches.
     */
    private fun getCurrentProcessName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val manager =
                this.getSystemService(ActivityManager::class.java)
            manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }

    @Inject
    lateinit var appScope: Scope

    @Inject
    lateinit var brazeConfigHelper: BrazeConfigHelper

    private val componentManager = ComponentManager(g_2(13, this))

    /**
     * Fills the injected fields from the application component once, then runs [Application.onCreate].
     */
    fun injectDependencies() {
        if (!initialized) {
            initialized = true
            // Cast to the concrete implementation to reach its provider fields; component()
            // returns the same object.
            val component = componentManager.component() as AppComponent as AppComponentImpl
            analyticsProvider = component.analyticsProviderProvider.get()
            userDataStoreRepository = component.settingsRepositoryProvider.get()
            optimizelyManager = component.optimizelyManagerProvider.get()
            achatManager = component.aChatManagerProvider.get()
            mmpIntegration = component.mmpIntegrationProvider.get()
            appScope = component.appScopeProvider.get()
            brazeConfigHelper = component.brazeConfigHelperProvider.get()
        }
        super.onCreate()
    }

    override fun component(): Any {
        return componentManager.component()
    }

    companion object {
        /** The user-id set-up as ApplicationInitContinuation resumes it. */
        @JvmStatic
        suspend fun initialize(application: BaseApplication): String = application.initFirebaseUserID()
    }
}

/*
 * Ties the AppsFlyer SDK to the user's "dataAnalysis" setting. Construction sets up the SDK
 * singleton, sends its deep links to DeepLinkHandler, and launches a collector on appScope that
 * calls startTracking or stopTracking each time the setting changes. The two flags trackingEnabled
 * and trackingStarted are the state shared by these calls. trackAuthEvent sends an event to
 * AppsFlyer only while both flags are true, attaching a tracking id and the current screen route.
 */
package app.attribution

import android.content.Context
import app.analytics.AnalyticsProvider
import app.analytics.ScreenKey
import app.analytics2.TrackerHolder
import app.auth.LoginType
import app.auth.MmpAuthEvent
import app.deeplink.persistence.DeepLinkRepository
import app.featureflags.FeatureFlagsRepository
import logging.AppLogger
import app.mmp.MmpIntegration
import app.prefs.sync.SettingsRepository
import app.prefs.sync.StoreLocationData
import app.sync.SyncRecord
import app.tracking.TrackingIdProvider
import com.appsflyer.AppsFlyerLib
import app.deeplinking.DeepLinkHandler
import app.deeplinking.DeepLinkUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AppsFlyerTracker(
    val context: Context,
    val appScope: CoroutineScope,
    val userDataStoreRepository: SettingsRepository,
    val analyticsProvider: AnalyticsProvider,
    val deepLinkHandler: DeepLinkRepository,
    featureFlagRepository: FeatureFlagsRepository,
) : MmpIntegration {

    /**
     * Holds the last value read from the setting; startTracking sets it and stopTracking clears
     * it.
     */
    var trackingEnabled = false
    /**
     * Becomes true on the first start, and startTracking checks it so the SDK is not started
     * twice.
     */
    var trackingStarted = false

    init {
        // AppsFlyer's deep links (app links, deferred links at start) arrive at DeepLinkHandler,
        // and the activity hands its intents to the same instance (DeepLinkUtils.appsFlyer).
        val instance = AppsFlyerLib.getInstance()
        instance.init("YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener(), context)
        instance.subscribeForDeepLink(DeepLinkHandler(deepLinkHandler, analyticsProvider))
        DeepLinkUtils.appsFlyer = instance
        // Attribution starts and stops as the tracking consent changes.
        appScope.launch {
            // distinctUntilChanged drops repeated values, so each start or stop call follows a
            // real change; the first value still passes and triggers one of them.
            userDataStoreRepository.observeBooleanSetting("dataAnalysis").distinctUntilChanged()
                .collect { enabled -> if (enabled) startTracking() else stopTracking() }
        }
    }

    override suspend fun stopTracking() {
        AppLogger.logger.info("disableTracking enabled ${trackingEnabled}")
        AppLogger.logger.info("stopTracking enabled ${trackingEnabled}")
        // Stops the SDK only if it was started while enabled, but the flag is cleared either way,
        // so trackAuthEvent sends nothing afterwards.
        if (trackingEnabled && trackingStarted) {
            AppsFlyerLib.getInstance().stop(true, context)
        }
        trackingEnabled = false
    }

    override suspend fun startTracking() {
        // Reads the current value instead of trusting the caller, so a call made after the setting
        // was turned off does nothing.
        trackingEnabled = userDataStoreRepository.observeBooleanSetting("dataAnalysis").first()

        AppLogger.logger.info("startTracking enabled $trackingEnabled")
        if (trackingEnabled && !trackingStarted) {
            val instance = AppsFlyerLib.getInstance()

            // Set before the SDK calls, so any later call finds it set and skips this block.
            trackingStarted = true
            // A previously stopped SDK has to be re-enabled before it can start.
            if (instance.isStopped) {
                instance.stop(false, context)
            }
            AppLogger.logger.info("startTrackingInner")
            // A new AppsFlyerListener serves as the request listener here, so its onSuccess and
            // onError report on this start request.
            instance.start(context, "YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener())

            // Runs in its own coroutine on appScope, so startTracking returns without waiting on
            // the locale flow; each value goes to the emit below.
            appScope.launch {
                userDataStoreRepository.observeLocale()
                    .collect(
                        object : FlowCollector<StoreLocationData> {
                            override suspend fun emit(value: StoreLocationData) {
                            }
                        },
                    )

            }
        }
    }

    /**
     * Not suspending, so it acts on the two flags as they stand; with tracking off or not started,
     * the event is only logged locally.
     */
    override fun trackAuthEvent(event: MmpAuthEvent) {
        AppLogger.logger.info("trackAuthEvent ${event.type} enabled $trackingEnabled")

        if (trackingEnabled && trackingStarted) {
            // The when has no else branch, so a new LoginType value needs its AppsFlyer event name
            // here before this compiles.
            val type : String = when(event.type) {
                LoginType.LOGIN ->"af_login"
                LoginType.REGISTRATION -> "af_complete_registration"
            }
            // The tracking id provider is created lazily on the tracker's service provider.
            val trackId: String? = if (analyticsProvider.tracker != null) {
                // trackId stays null when there is no tracker or no session, and mapOf then keeps
                // that null under af_param_1.
                val session = TrackerHolder.instance?.session()
                if (session != null) {
                    // The cast throws ClassCastException if the session value is anything other
                    // than a SyncRecord.
                    val serviceProvider = session.value as SyncRecord
                    var idProvider = serviceProvider.idProvider
                    if (idProvider == null) {
                        idProvider = TrackingIdProvider(serviceProvider)
                        // Stored back on the record, so later events reuse this provider instead
                        // of creating a new one.
                        serviceProvider.idProvider = idProvider
                    }
                    idProvider.trackingId()
                } else {
                    null
                }
            } else {
                null
            }
            // With no screen state, af_param_2 is the empty string; otherwise it is the route of
            // the current ScreenKey.
            val target = analyticsProvider.screenState?.value as ScreenKey?

            val eventValues = mapOf(
                "af_param_1" to trackId,
                "af_param_2" to (target?.route ?: ""),
            )
            AppsFlyerLib.getInstance().logEvent(
                context,
                type,
                eventValues,
            )
        }
    }
}

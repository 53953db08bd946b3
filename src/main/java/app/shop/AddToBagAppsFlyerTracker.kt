/*
 * Sends an AppsFlyer add-to-cart in-app event for one product, but only when the host's
 * attribution integration has tracking both enabled and started. The class is itself a suspend
 * function of a CoroutineScope, so it can be launched directly as a coroutine block; invoke just
 * runs trackAddToBag and ignores the scope. trackAddToBag casts the host's integration to
 * AppsFlyerTracker, looks up an optional tracking id through the shared TrackerHolder session and
 * an optional route from user settings, then logs the event with price, SKU, currency, id and
 * route.
 */
package app.shop

import app.analytics.ScreenKey
import app.analytics2.TrackerHolder
import app.attribution.AppsFlyerTracker
import host.MagicComponentHost
import logging.AppLogger
import app.mmp.MmpIntegration
import app.product2.ProductSummary
import app.sync.SyncRecord
import app.tracking.TrackingIdProvider
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.CoroutineScope

class AddToBagAppsFlyerTracker(
    private val tracker: MagicComponentHost,
    private val product: ProductSummary,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine block: sends the add-to-bag event. */
    override suspend fun invoke(scope: CoroutineScope) = trackAddToBag()

    fun trackAddToBag() {
        AppLogger.log("trackingAddToBag for mmp")

        // This cast throws ClassCastException if the host value is not an MmpIntegration; the cast
        // to AppsFlyerTracker below fails the same way.
        val mmp = tracker.sessionsOrRootDir as MmpIntegration

        val sku = product.sku
        val currency = product.currency
        val appsFlyerTracker = mmp as AppsFlyerTracker
        AppLogger.log("trackAddToBagEvent enabled ${appsFlyerTracker.trackingEnabled} ")

        val analyticsTracker = appsFlyerTracker.analyticsProvider.featureFlagSync
        // trackingId is null when featureFlagSync is null or no TrackerHolder session exists, and
        // is then sent as a null af_param_1 value.
        val trackingId = if (analyticsTracker != null) {
            val componentHolder = TrackerHolder.instance?.session()
            if (componentHolder != null) {
                // The cast throws if the session holds a value that is not a SyncRecord.
                val serviceProvider = componentHolder.value as SyncRecord
                // the tracker holder is created on first use and cached on the provider
                var trackerHolder = serviceProvider.idProvider
                if (trackerHolder == null) {
                    trackerHolder = TrackingIdProvider(serviceProvider)
                    serviceProvider.idProvider = trackerHolder
                }
                trackerHolder.trackingId()
            } else null
        } else null
        // Falls back to an empty route when settings, target or route is null; a non-null target
        // of another type makes the cast throw.
        val routeName = (appsFlyerTracker.analyticsProvider.userSettings?.target as ScreenKey?)?.route.orEmpty()

        // Both flags must be true, otherwise nothing is sent, although the id and route lookups
        // above have already run.
        if (appsFlyerTracker.trackingEnabled && appsFlyerTracker.trackingStarted) {
            val price = product.currentPrice
            val eventValues = mapOf("af_price" to price,
                "af_content_id" to sku,
                "af_content_type" to "Product",
                "af_currency" to currency,
                "af_param_1" to trackingId,
                "af_param_2" to routeName
            )
            AppsFlyerLib.getInstance().logEvent(appsFlyerTracker.context, AFInAppEventType.ADD_TO_CART, eventValues)

        }
    }
}

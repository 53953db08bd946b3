/*
 * Sends Braze custom events tagged with the current screen route and a SKU, gated by the
 * provider's tracking flag.
 */
package app.analytics

import android.content.Context
import logging.AppLogger
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class BrazeTracker(
        val analyticsProvider: AnalyticsProvider,
        context: Context,
        val scope: CoroutineScope) {
    val braze = Braze.getInstance(context)

    fun trackEvent(sku: Any?, eventName: String) {
        with(analyticsProvider.userSettings) {
            // A null origin gives a null route, which is sent as "-" below.
            val currentRoute = (origin as Screen?)?.route

            // When the flag is off, the event is only logged and no coroutine starts.
            if (!flag) {
                AppLogger.instance.debug("$eventName $currentRoute disabled")
                return
            }

            // The flag is read at call time, and trackEvent returns before the event is built and
            // sent.
            scope.launch {
                val properties = BrazeProperties(
                        JSONObject()
                                .put("page_path", currentRoute ?: "-")
                                .put("fe_sku", sku)
                )

                braze.logCustomEvent(eventName, properties)
                AppLogger.instance.debug("$eventName $currentRoute - $sku")
            }
        }
    }
}

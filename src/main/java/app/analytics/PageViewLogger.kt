/*
 * Logs a "page_view" event on the calling thread through the tracker's braze instance, without
 * checking the tracking flag.
 */
package app.analytics

import logging.AppLogger
import com.braze.models.outgoing.BrazeProperties
import org.json.JSONObject

class PageViewLogger(private val brazeTracker: BrazeTracker, private val route: String) {
    fun log() {
        val properties = BrazeProperties(JSONObject().put("page_path", route))

        brazeTracker.braze.logCustomEvent("page_view", properties)
        AppLogger.instance.debug("BRAZE screen $route")
    }
}

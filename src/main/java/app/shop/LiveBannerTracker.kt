/*
 * Reports a tap or view on a live banner through the analytics provider's featureFlagSync,
 * attaching a feature context and a content context whose content id depends on whether the banner
 * is live now; nothing is sent when featureFlagSync is null.
 */
package app.shop

import androidx.lifecycle.O_2
import app.analytics.AnalyticsProvider
import app.model2.AlignmentPosition
import analytics.schema.EventSchemas as TrackingPayloads

class LiveBannerTracker(private val analyticsProvider: AnalyticsProvider) {

    fun sendLiveBanner(action: String?, bannerTitle: String?, isLiveNow: Boolean, owner: O_2?) {
        val featureContext = TrackingPayloads.featureContext("Masterclass Live Banner", "banner", AlignmentPosition.MAIN.position)
        val contextPayload = TrackingPayloads.contentContext(
            contentName = bannerTitle,
            contentID = if (isLiveNow) "LISA | Live Now" else "LISA | Starting Soon",
            contentType = "banner",
            isPromo = false
        )
        val payloads = arrayListOf(featureContext, contextPayload)
        // A null action is sent as an empty string, and a non-null owner that is not a
        // LifecycleOwner makes the cast throw.
        analyticsProvider.featureFlagSync?.trackInteraction(action ?: "", contextList = payloads, lifecycleOwner = owner as androidx.lifecycle.LifecycleOwner?)
    }
}

package app.deeplinking

import android.net.Uri
import app.analytics.AnalyticsProvider
import app.deeplink.persistence.DeepLinkRepository
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.elvalin.magic.deeplinking.domain.DeepLinkBase
import logging.AppLogger
import tracking.TrackingEvent

object DeepLinkUtils {

    var appsFlyer: AppsFlyerLib? = null

    /**
     * Reads the link's minimum_app_version and deep link value and, when the version
     * is accepted, resolves the value through [DeepLinkRepository].
     */
    fun resolveDeepLink(
        deepLinkController: DeepLinkRepository,
        deepLink: DeepLink,
    ): DeepLinkBase? {
        // A missing value becomes -1, which always passes the version check. A non-numeric value
        // throws NumberFormatException out of this function.
        val minimumAppVersion = deepLink.getStringValue("minimum_app_version")?.toInt() ?: -1
        val deepLinkPath = Uri.parse(deepLink.deepLinkValue)

        AppLogger.debug("onDeepLinkFound: onSuccess:  $minimumAppVersion - $deepLinkPath")

        // 22885 is the highest minimum_app_version that is accepted
        val versionIsOk = minimumAppVersion <= 22885
        // For example, "22885" is kept and "22886" gives null, which makes the function return
        // null without a lookup.
        val isValidMinimumVersion = if (versionIsOk) minimumAppVersion else null
        return if (isValidMinimumVersion != null && deepLinkPath != null) {
            AppLogger.debug("onDeepLinkFound: onSuccess: path $deepLinkPath")
            deepLinkController.findDeepLink(deepLinkPath)
        } else null
    }

    fun trackDeepLink(
        analyticsProvider: AnalyticsProvider,
        deepLink: DeepLink,
    ) {
        AppLogger.debug("trackDeepLink: deepLink value ${deepLink.deepLinkValue} - referrer ${deepLink.clickHttpReferrer}")
        // Tracking is skipped when the link has no value or the provider has no tracker.
        val deepLinkValue = deepLink.deepLinkValue ?: return
        val tracker = analyticsProvider.featureFlagSync ?: return
        val referrer = deepLink.clickHttpReferrer
        // prefix the path with a slash unless it already starts with one (a lone "/" still gets one)
        val name = if (deepLinkValue.startsWith('/') && deepLinkValue.length > 1) deepLinkValue else "/$deepLinkValue"
        val eventName = "https://www.beautyshop.example/deeplink$name"
        val event = TrackingEvent(eventName)
        event.referrer = referrer
        tracker.trackEvent(event)
        // The event name is logged only while the tracker's debug mode is on.
        if ((tracker.target as AnalyticsProvider).userSettings.debugMode) {
            AppLogger.debug("logSnowPlowDeepLinkEvent event name: $deepLinkValue - $eventName")
        }
    }

}

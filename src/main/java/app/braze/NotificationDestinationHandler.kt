package app.braze

import app.analytics.AnalyticsProvider
import android.net.Uri
import bj.c_2
import com.elvalin.magic.notifications.inbox.model.BrazeInAppAction.Link
import app.deeplink.persistence.DeepLinkRepository
import app.message.InAppAction
import app.model.readstate.BrazeInboxHelper
import ui.e0_2

/**
 * Handles navigation to notification destinations and in-app actions
 */
class NotificationDestinationHandler(
    val deepLinkHandler: DeepLinkRepository,
    analyticsProvider: AnalyticsProvider
) {
    var listener: BrazeInboxHelper? = null
    val destinationState = e0_2.b("")

    /** The activity's names for the two: the attribution link state and the inbox helper it is registered with. */
    val primary get() = destinationState
    val attributionLinks get() = destinationState
    var secondary: BrazeInboxHelper?
        get() = listener
        set(value) { listener = value }

    fun navigateToDestination(destination: String) {
        val url = "https://www.beautyshop.example$destination"
        val uri = Uri.parse(url)
        val link = deepLinkHandler.findDeepLink(uri)
        c_2.a.b("handleNotificationDestination: $uri $link null")
        // Only a matched deep link is saved; an unmatched URI is logged and dropped.
        link?.let { deepLinkHandler.saveData(it) }
    }

    companion object {
        /** A home-screen widget's action: the path the widget opens in the app. */
        @JvmStatic
        fun handleGlanceAction(handler: NotificationDestinationHandler, action: String) {
            c_2.a.b("handleGlanceAction: $action")
            handler.navigateToDestination(action)
        }
    }

    fun onInAppActionClick(brazeInAppAction: InAppAction) {
        c_2.a.g("onActionClick: $brazeInAppAction")
        // Only Link actions navigate; any other action is logged and ignored.
        when (brazeInAppAction) {
            is Link -> navigateToDestination(
                brazeInAppAction.path
            )
        }
    }
}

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
    val destinationState: kotlinx.coroutines.flow.Flow<RoutingState> get() = routingState

    /** Where the start routing stands; forwardIntent follows it. Starts Idle. */
    private val routingState = kotlinx.coroutines.flow.MutableStateFlow(RoutingState.Idle)

    /** The push attribution link the activity found in its intent ("" until one is found). */
    val attributionLink = e0_2.b("")

    /** The activity the start routed to and the intent handed to it (null until routed). */
    var route: Pair<kotlin.reflect.KClass<*>, android.content.Intent?>? = null
        private set

    /** Opens the session: the routing state moves from Idle to SessionStarted. */
    fun startSession() {
        routingState.value = RoutingState.SessionStarted
    }

    /**
     * Routes to [target] with [intent]: a deep link the intent carries is matched and saved for the
     * home screen to open, and the state moves to RoutingToApp.
     */
    fun setRoute(target: kotlin.reflect.KClass<*>, intent: android.content.Intent?) {
        route = target to intent
        intent?.data?.let { uri ->
            deepLinkHandler.findDeepLink(uri)?.let { deepLinkHandler.saveData(it) }
        }
        routingState.value = RoutingState.RoutingToApp
    }

    /** The activity's names for the two: the attribution link state and the inbox helper it is registered with. */
    val primary get() = attributionLink
    val attributionLinks get() = attributionLink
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

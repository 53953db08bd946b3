/*
 * Drives a screen's routing while it runs: it collects opened-push links and, when an intent is
 * given, attribution links in child coroutines, then maps each new destination state to a route to
 * HomeActivity. It returns only after the state collection and every launched child finish, or on
 * cancellation.
 */
package app.braze

import android.content.Intent
import com.elvalin.magic.MagicBaseActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

suspend fun forwardIntent(routeHandler: NotificationDestinationHandler, intent: Intent?, activity: MagicBaseActivity) = coroutineScope {
    // An opened push's link is saved for the activity to show (AppEventCollector kind 5), and its
    // attribution link reaches AppsFlyer (SwitchFlowCollector kind 2).
    launch { activity.brazeConfigHelper.deeplinkFlow.collect(app.events.AppEventCollector(5, routeHandler)) }
    if (intent != null) launch { routeHandler.attributionLinks.collect(app.constraints.SwitchFlowCollector(2, intent, activity)) }
    // distinctUntilChanged keeps a repeated state from setting the route twice in a row.
    routeHandler.destinationState.distinctUntilChanged().collect {
    when (it) {
        RoutingState.Idle -> {
            // For a killed activity the route gets an intent marked historical; putExtra changes
            // the caller's intent itself when one was passed, and otherwise a new one.
            if (activity.hasBeenKilled) {
                val intent = intent ?: Intent()
                intent.apply {
                    putExtra("historical", true)
                }
                routeHandler.setRoute(HomeActivity::class, intent)
            } else {
                routeHandler.startSession()
                routeHandler.setRoute(HomeActivity::class, intent)
            }
        }
        RoutingState.SessionStarted -> {
            if (activity.hasBeenKilled) {
                val intent = intent ?: Intent()
                intent.apply {
                    putExtra("historical", true)
                }
                routeHandler.setRoute(HomeActivity::class, intent)
            } else {
                // After a session has started, a live activity routes home without the intent.
                routeHandler.setRoute(HomeActivity::class, null)
            }
        }
        RoutingState.Stopped -> Unit
        RoutingState.RoutingToApp -> Unit
        RoutingState.ReRoutingToHome -> {
            val intent = intent ?: Intent()
            intent.apply {
                putExtra("historical", true)
            }
            routeHandler.setRoute(HomeActivity::class, intent)
        }
        RoutingState.Restarted -> Unit
    }
}
}

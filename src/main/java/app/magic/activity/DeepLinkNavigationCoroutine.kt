/*
 * Turns deep link data into a URI and, once the activity's lifecycle is resumed, navigates to it
 * on top of the graph's start destination with deep link animations.
 */
package app.magic.activity

import androidx.lifecycle.withResumed
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import logging.AppLogger
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.deeplinking.domain.DeepLinkData

// Navigates to the deep link once the activity is resumed
internal suspend fun deepLinkNavigationCoroutine(
    deepLinkData: DeepLinkData,
    activity: MagicBaseActivity,
    pendingDeepLink: DeepLinkData,
) {
    deepLinkData.toUri().run {
        AppLogger.debug("showDeepLink navigate for $deepLinkData")
        // withResumed waits for the RESUMED state, so navigation never runs against a paused or
        // stopped activity.
        activity.lifecycle.withResumed {
            val navController = activity.navController!!
            val startDestination = navController.graph.findStartDestination()
            // Already on the start destination: replace it, otherwise keep its state
            val isOnStartDestination = navController.currentDestination == startDestination
            val navOptions = navOptions {
                launchSingleTop = true
                // Example: on the start destination, inclusive pops it and the link replaces it;
                // elsewhere, everything above start is popped with its state saved.
                popUpTo(startDestination.id) {
                    inclusive = isOnStartDestination
                    saveState = !isOnStartDestination
                }
                anim {
                    enter = R.anim.deeplink_enter
                    exit = R.anim.deeplink_exit
                }
            }
            activity.navController!!.navigate(this, navOptions)
        }
    }
}

// Stand-in for Braze's BrazeActivityLifecycleCallbackListener: opens and closes Braze sessions on
// activity start/stop and registers the in-app message manager on resume/pause, except for the
// activity classes named in the two blocklists.
package com.braze

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.braze.ui.inappmessage.BrazeInAppMessageManager

/**
 * Unlike Braze's listener, which also takes two switches that turn session handling or in-app
 * message registration off for every activity, this stub only skips the activity classes named in
 * the two blocklists.
 */
open class BrazeActivityLifecycleCallbackListener @JvmOverloads constructor(
    private val inAppMessagingRegistrationBlocklist: Set<Class<*>> = emptySet(),
    private val sessionHandlingBlocklist: Set<Class<*>> = emptySet(),
) : Application.ActivityLifecycleCallbacks {
    private fun sessions(activity: Activity) = activity.javaClass !in sessionHandlingBlocklist
    private fun messages(activity: Activity) = activity.javaClass !in inAppMessagingRegistrationBlocklist

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (messages(activity)) BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(activity.applicationContext)
    }

    override fun onActivityStarted(activity: Activity) {
        if (sessions(activity)) Braze.getInstance(activity.applicationContext).openSession(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (messages(activity)) BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (messages(activity)) BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (sessions(activity)) Braze.getInstance(activity.applicationContext).closeSession(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic fun e(vararg args: Any?): Any? = com.braze.support.BrazeInternalMessage.of("BrazeActivityLifecycleCallbackListener.e", args)
        @JvmStatic fun k(vararg args: Any?): Any? = com.braze.support.BrazeInternalMessage.of("BrazeActivityLifecycleCallbackListener.k", args)
    }
}

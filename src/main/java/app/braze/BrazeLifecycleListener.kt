/*
 * Gates Braze's activity lifecycle callbacks on state that coroutines in init keep current: the
 * dataAnalysis setting sets sessionActive, push-notification data sets isVisible, and the in-app
 * messaging flag sets featureEnabled. Pause and resume reach Braze only when featureEnabled and
 * sessionActive are both true, and start and stop only when isStarted and isVisible are. Another
 * coroutine moves the Braze user to the stored customer id, and toggleSession opens or closes the
 * Braze session for a BaseActivity.
 */
package app.braze

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.di.BaseActivity
import app.featureflags.ContentstackField
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.PushNotificationLoader
import app.prefs.sync.SettingsRepository
import app.ui.shared.transformData
import bj.c_2
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.deeplinking.presentation.DeepLinkingIntentActivity
import com.elvalin.magic.view.KillSwitchActivity
import com.elvalin.magic.view.RestartActivity
import com.elvalin.magic.view.media.MagicMediaActivity
import com.elvalin.magic.view.onboarding.OnBoardingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * The two class sets given to the Braze base listener differ only in MagicMediaActivity, which is
 * in the first set alone.
 */
class BrazeLifecycleListener(
    private val application: BaseApplication,
    coroutineScope: CoroutineScope,
    private val userDataStoreRepository: SettingsRepository,
    private val featureFlagRepository: FeatureFlagsRepository
) : BrazeActivityLifecycleCallbackListener(
    setOf(OnBoardingActivity::class.java, DeepLinkingIntentActivity::class.java, KillSwitchActivity::class.java, MagicMediaActivity::class.java, RestartActivity::class.java),
    setOf(OnBoardingActivity::class.java, DeepLinkingIntentActivity::class.java, KillSwitchActivity::class.java, RestartActivity::class.java)
) {
    /**
     * Nothing in this class sets it; while it is false, start and stop callbacks are not
     * forwarded.
     */
    @JvmField
    var isStarted = false
    @JvmField
    var isVisible = false
    var sessionActive = false
    @JvmField
    var featureEnabled = false
    @JvmField
    var currentActivity: Activity? = null

    init {
        // These collectors run for the lifetime of the given scope; the fields start false, so
        // every gated callback is skipped until the first values arrive.
        coroutineScope.launch {
              // The same theme-settings flow also gates the user-id sync below.
              // The consent also opens and closes the Braze session (isStarted; ToggleCollector kind 0).
              userDataStoreRepository.observeBooleanSetting("dataAnalysis").collect {
                this@BrazeLifecycleListener.sessionActive = it
                ToggleCollector(this@BrazeLifecycleListener, 0).emit(it)
              }

        }

        coroutineScope.launch {
              // isVisible follows the permission flag of the loaded PushNotificationData and is
              // written only when that data changes.
              userDataStoreRepository.dataStore.transformData(PushNotificationLoader(2, null) as suspend (androidx.datastore.preferences.core.Preferences) -> app.notification.PushNotificationData).distinctUntilChanged().collect {
                this@BrazeLifecycleListener.isVisible = it.hasPermission

            }
        }

        // mapNotNull skips emissions where the flags are null, so featureEnabled keeps its
        // previous value, which starts as false.
        coroutineScope.launch {
              // The in-app message flag, on or off, sets featureEnabled (ToggleCollector kind 1).
              featureFlagRepository.getFeatureFlags().mapNotNull { it?.getBooleanFlagValue(ContentstackField.BrazeInAppMessaging) }.collect { this@BrazeLifecycleListener.featureEnabled = it }

        }

        // Keeps the Braze user id in line with the customer id while the gate flow is on
        coroutineScope.launch {
              // The dataAnalysis flow is collected a second time here; combine waits for both
              // flows to emit once, then reruns the block whenever either changes, so turning the
              // setting on applies the latest customer id.
              combine(userDataStoreRepository.observeBooleanSetting("dataAnalysis"), userDataStoreRepository.userDataFlow.map { it.customerPurchaseId }.distinctUntilChanged()) { session, customerPurchaseId ->
                if (session.not()) return@combine
                val braze = Braze.getInstance(application)
                val currentUser = braze.currentUser
                val currentId = currentUser?.userId
                // Null or non-positive ids are skipped: with customerPurchaseId 42 and current
                // user id "42" nothing happens, with 43 the user changes to "43", and with 0 the
                // user stays as it is.
                val newId = customerPurchaseId?.takeIf { it > 0 }?.toString() ?: return@combine
                if (newId == currentId) return@combine
                braze.changeUser(newId)
            }.collect()
        }
    }

    /**
     * Create and destroy always pass through, unlike the four gated callbacks below.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (featureEnabled && sessionActive) {
            super.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (featureEnabled && sessionActive) {
            super.onActivityResumed(activity)
        }
    }

    /**
     * Recorded before the gate, so currentActivity is tracked even while Braze gets no start
     * callbacks.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        if (isStarted && isVisible) {
            super.onActivityStarted(activity)
        }
    }
    override fun onActivityStopped(activity: Activity) {
        // Cleared only when the stopping activity is the recorded one: if A starts and then B,
        // stopping A leaves B in place.
        if (currentActivity == activity) currentActivity = null
        if (isStarted && isVisible) {
            super.onActivityStopped(activity)
        }
    }


    /**
     * Does nothing unless activity is a BaseActivity; the work runs in that activity's
     * lifecycleScope, so it is dropped if that scope is cancelled first.
     */
    fun toggleSession(activity: Activity?, newValue: Boolean) {
        if (activity is BaseActivity) {
            activity.lifecycleScope.launch {
                c_2.a.b("toggleSession: $newValue")
                if (newValue) {
                    // Opening is skipped if the activity is not at least STARTED when the
                    // coroutine runs; closing has no such check.
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) Braze.getInstance(activity.application).openSession(activity)
                } else {
                    Braze.getInstance(activity.application).closeSession(activity)
                }
            }
        }
    }
}

/*
 * Bridges Braze push events into the app: when a notification is opened, its deeplink and the
 * af_push_link extra are published in deeplinkFlow, and Braze is left only to open the app. It
 * also passes session and in-app message toggles to a BrazeLifecycleListener, which must be
 * assigned before updateSession runs. The other properties expose the constructor's objects under
 * other names.
 */
package app.braze

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlagsRepository
import app.inappmessage.handler.InAppMessageHandler
import app.prefs.sync.SettingsRepository
import bj.c_2
import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.braze.events.IEventSubscriber
import com.braze.push.BrazeNotificationUtils
import com.elvalin.magic.MagicBaseActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BrazeEventSubscriber(
    private val appContext: Context,
    private val featureFlagRepository: FeatureFlagsRepository,
    val userDataStoreRepository: SettingsRepository,
    val inAppMessageHandler: InAppMessageHandler
) : IEventSubscriber<BrazePushEvent> {
    /**
     * Starts null and holds the last opened push's links; a StateFlow drops a value equal to the
     * current one, so two opens with the same deeplink and attribution link emit only once.
     */
    val deeplinkFlow: MutableStateFlow<BrazeNotificationData?> = MutableStateFlow(null)

    /**
     * Must be assigned before updateSession runs or lifecycleListener is read, or the lateinit
     * access throws.
     */
    lateinit var brazeLifecycleListener: BrazeLifecycleListener

    /** The names the application reads these under when it sets Braze up. */
    val context: Context get() = appContext
    /**
     * Returns the same FeatureFlagsRepository passed to the constructor.
     */
    val brazeManager: FeatureFlagsRepository get() = featureFlagRepository
    var lifecycleListener: BrazeLifecycleListener
        get() = brazeLifecycleListener
        set(value) { brazeLifecycleListener = value }
    /**
     * The same instance as inAppMessageHandler and clipboardHandler.
     */
    val inAppMessageListener: InAppMessageHandler get() = inAppMessageHandler
    /** The handler whose clipboard callback the in-app message dialog sets (API 32 and below). */
    val clipboardHandler: InAppMessageHandler get() = inAppMessageHandler

    /** In-app actions for the activity's destination handler (None until one is published). */
    val updateSession: MutableStateFlow<app.message.InAppAction> = MutableStateFlow(app.message.InAppAction.None)
    /**
     * Writes sessionActive on the listener every time, but starts the in-app message toggle only
     * when the listener's featureEnabled is true; in that case activity must be non-null because
     * of the !!.
     */
    fun updateSession(activity: MagicBaseActivity?, newValue: Boolean) {
        brazeLifecycleListener.sessionActive = newValue
        if (brazeLifecycleListener.featureEnabled) {
            activity!!.lifecycleScope.launch(block = ToggleInAppMessageLambda(newValue, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }
    /**
     * Received and deleted events do nothing beyond the c_2.a.b call, and any other event type
     * falls through the when.
     */
    override fun trigger(event: BrazePushEvent) {
        when (event.eventType) {
            BrazePushEventType.NOTIFICATION_RECEIVED -> {
                c_2.a.b("trigger: Braze Notification received")
            }
            BrazePushEventType.NOTIFICATION_DELETED -> {
                c_2.a.b("trigger: Braze Notification deleted")
            }
            BrazePushEventType.NOTIFICATION_OPENED -> {
                c_2.a.b("trigger: Braze Notification opened $event")
                val data = BrazeNotificationData(deeplink = event.notificationPayload.deeplink, attributionLink = event.notificationPayload.extras["af_push_link"] as String?)
                // Read before the payload's deeplink is cleared below; reversing the two steps
                // would publish a null deeplink.
                deeplinkFlow.value = data
                // The deeplink is handled through deeplinkFlow, so Braze only opens the app
                event.notificationPayload.deeplink = null
                BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(appContext, event)
            }
        }
    }
}

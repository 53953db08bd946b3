// Stand-in for Zendesk's ProactiveMessagingAnalyticsManager: records the ConversationKit events it is told of under "zendesk".
package zendesk.android.internal.frontendevents.analyticsevents

import standin.VendorCalls
import zendesk.conversationkit.android.ConversationKitEvent

class ProactiveMessagingAnalyticsManager {
    companion object {
        /** Obfuscated event handler. */
        @JvmStatic
        fun a(target: ProactiveMessagingAnalyticsManager, event: ConversationKitEvent) =
            VendorCalls.record("zendesk", "proactiveMessaging.event", event.javaClass.simpleName)
    }
}

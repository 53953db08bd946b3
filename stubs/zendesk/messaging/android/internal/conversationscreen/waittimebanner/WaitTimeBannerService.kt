// Stand-in for Zendesk Messaging's WaitTimeBannerService: keeps the ConversationKit events it is told of.
package zendesk.messaging.android.internal.conversationscreen.waittimebanner

import zendesk.conversationkit.android.ConversationKitEvent

class WaitTimeBannerService {
    val events = mutableListOf<ConversationKitEvent>()

    companion object {
        /** Obfuscated event handler. */
        @JvmStatic
        fun a(target: WaitTimeBannerService, event: ConversationKitEvent) {
            target.events.add(event)
        }
    }
}

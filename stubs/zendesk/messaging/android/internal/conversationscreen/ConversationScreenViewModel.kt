// Stand-in for Zendesk Messaging's ConversationScreenViewModel: keeps the ConversationKit events it is told of.
package zendesk.messaging.android.internal.conversationscreen

import zendesk.conversationkit.android.ConversationKitEvent

class ConversationScreenViewModel {
    val events = mutableListOf<ConversationKitEvent>()

    companion object {
        /** Obfuscated event handler. */
        @JvmStatic
        fun a(target: ConversationScreenViewModel, event: ConversationKitEvent) {
            target.events.add(event)
        }
    }
}

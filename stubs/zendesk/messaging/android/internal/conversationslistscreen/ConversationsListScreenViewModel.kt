// Stand-in for Zendesk Messaging's ConversationsListScreenViewModel: keeps the ConversationKit events it is told of.
package zendesk.messaging.android.internal.conversationslistscreen

import zendesk.conversationkit.android.ConversationKitEvent

class ConversationsListScreenViewModel {
    val events = mutableListOf<ConversationKitEvent>()

    companion object {
        /** Obfuscated event handler. */
        @JvmStatic
        fun a(target: ConversationsListScreenViewModel, event: ConversationKitEvent) {
            target.events.add(event)
        }
    }
}

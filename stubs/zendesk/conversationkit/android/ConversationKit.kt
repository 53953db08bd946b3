// Stand-in for the Zendesk ConversationKit events and their listener.
package zendesk.conversationkit.android

sealed class ConversationKitEvent {
    class ConnectionStatusChanged(val connectionStatus: String) : ConversationKitEvent()
    class MessageReceived(val conversationId: String, val messageId: String) : ConversationKitEvent()
    class ConversationAdded(val conversationId: String) : ConversationKitEvent()
}

fun interface ConversationKitEventListener {
    fun onEvent(conversationKitEvent: ConversationKitEvent)
}

// Stand-in for the Zendesk Messaging SDK's ZendeskEvent and ZendeskEventListener.
package zendesk.android.events

sealed class ZendeskEvent {
    class UnreadMessageCountChanged(val currentUnreadCount: Int) : ZendeskEvent()
    class AuthenticationFailed(val error: Throwable) : ZendeskEvent()
    class FieldValidationFailed(val errors: List<Throwable>) : ZendeskEvent()
    class ConnectionStatusChanged(val connectionStatus: String) : ZendeskEvent()
    class ConversationAdded(val conversationId: String) : ZendeskEvent()
    class SendMessageFailed(val cause: Throwable) : ZendeskEvent()
}

fun interface ZendeskEventListener {
    fun onEvent(event: ZendeskEvent)
}

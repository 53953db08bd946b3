/*
 * Turns each Zendesk SDK event into an app log line: failures become warnings carrying their
 * throwable, and status or count changes become info. It keeps no state, and ZendeskInitCallback
 * registers one instance once the SDK has initialized.
 */
package chat.zendesk

import logging.AppLogger
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskEventListener

class ZendeskEventLogger : ZendeskEventListener {
    override fun onEvent(event: ZendeskEvent) {
        // The when is used as a statement, so event types not listed here are ignored without any
        // log.
        when (event) {
            is ZendeskEvent.AuthenticationFailed -> {
                AppLogger.w("onEvent: authentication failed", throwable = event.error)
            }

            is ZendeskEvent.ConnectionStatusChanged -> {
                AppLogger.i("onEvent: connection changed to ${event.connectionStatus}")
            }

            is ZendeskEvent.ConversationAdded -> {
                AppLogger.i("onEvent: conversation ${event.conversationId} added")
            }

            is ZendeskEvent.FieldValidationFailed -> {
                // The error count is logged first, then each error separately so that each
                // throwable keeps its own stack trace.
                AppLogger.w("onEvent: Field validation failed - ${event.errors.size} errors")
                event.errors.forEach {
                    AppLogger.w("onEvent: Field validation failed", throwable = it)
                }
            }

            is ZendeskEvent.SendMessageFailed -> {
                AppLogger.w("onEvent: Send message failed", throwable = event.cause)
            }

            is ZendeskEvent.UnreadMessageCountChanged -> {
                AppLogger.i("onEvent: ${event.currentUnreadCount} unread messages")
            }
        }
    }
}

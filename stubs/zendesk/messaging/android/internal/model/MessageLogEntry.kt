// Stand-in for Zendesk Messaging's MessageLogEntry (an entry of the conversation's message log).
package zendesk.messaging.android.internal.model

sealed class MessageLogEntry(val id: String) {
    class MessageContainer(id: String, val text: String?) : MessageLogEntry(id)
}

package app.message

import com.elvalin.magic.notifications.inbox.model.InboxMessage

/** The outcome of one content-card refresh, as InboxManager publishes it. */
sealed interface InboxResult

/** The cards Braze gave, mapped to inbox messages, newest first, dismissed ones left out. */
data class InboxLoaded(val messages: List<InboxMessage>) : InboxResult

/** The refresh failed (Braze answered from a stale cache with no cards). */
data object InboxFailed : InboxResult

/** The state a message screen shows (MessageModel is one). */
interface MessageState

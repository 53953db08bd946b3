package app.inbox.data

import app.inbox.InboxManager
import app.message.InboxLoaded
import com.elvalin.magic.notifications.inbox.model.InboxMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The inbox's messages as the account screens read them, over the app's Braze inbox manager:
 * [messages] is the message list of every content-card update (newest first), [refresh] asks Braze
 * for the cards again.
 */
class InboxRepositoryImpl(private val manager: InboxManager) {
    /** The messages of each update, from the first update on (an update that failed gives none). */
    val messages: Flow<List<InboxMessage>> =
        manager.inboxResult.filterNotNull().map { (it as? InboxLoaded)?.messages ?: emptyList() }

    /** Asks Braze to refresh the content cards; the new list arrives through [messages]. */
    suspend fun refresh() {
        manager.braze.requestContentCardsRefresh()
    }
}

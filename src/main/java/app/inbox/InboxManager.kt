package app.inbox

import android.content.Context
import app.braze.NotificationDestinationHandler
import app.compat.PlatformAdapter
import app.message.InboxLoaded
import app.message.InboxResult
import app.model.readstate.BrazeInboxHelper
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.events.SdkDataWipeEvent
import com.elvalin.magic.notifications.inbox.model.InboxMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import logging.AppLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's inbox over Braze's content cards: every content-card update Braze publishes becomes an
 * [InboxLoaded] with the cards mapped to [InboxMessage]s (deleted ones left out, newest first);
 * [latestCards] gives the newest message, which the unread badge compares with the last time the
 * inbox was seen. Tapped card actions go to [actionListeners] (the activity's
 * NotificationDestinationHandler, registered as [messages]).
 */
class InboxManager(context: Context) : BrazeInboxHelper {
    val braze: Braze = Braze.getInstance(context)

    val actionListeners: MutableList<NotificationDestinationHandler> = CopyOnWriteArrayList()

    /** The activity's name for [actionListeners]. */
    val messages: MutableList<NotificationDestinationHandler> get() = actionListeners

    private val result = MutableStateFlow<InboxResult?>(null)

    /** Null until Braze's first content-card update. */
    val inboxResult: StateFlow<InboxResult?> = result

    /** The newest message of the last update (null while there is none). */
    val latestCards: Flow<InboxMessage?> = result.map { (it as? InboxLoaded)?.messages?.firstOrNull() }

    private val cardMapper = PlatformAdapter(context)

    init {
        braze.subscribeToContentCardsUpdates(IEventSubscriber<ContentCardsUpdatedEvent> { onCardsUpdated(it) })
        braze.subscribeToSdkDataWipes(
            IEventSubscriber<SdkDataWipeEvent> { onCardsUpdated(ContentCardsUpdatedEvent.getEmptyUpdate()) }
        )
    }

    private fun onCardsUpdated(event: ContentCardsUpdatedEvent) {
        val messages = event.allCards
            .mapNotNull { cardMapper.toInboxMessage(it) as InboxMessage? }
            .filterNot { it.isDeleted() }
            .sortedByDescending { it.timestamp }
        AppLogger.debug("onContentCardsUpdated: ${messages.size} messages")
        result.value = InboxLoaded(messages)
    }
}

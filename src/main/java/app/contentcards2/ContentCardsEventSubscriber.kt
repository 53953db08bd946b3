/*
 * Forwards Braze events to onContentCardsUpdated along with the shared job holder, both card lists
 * and the loading state. caseIndex picks the event kind: 0 for content card updates, and any other
 * value for SDK data wipes.
 */
package app.contentcards2

import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.events.SdkDataWipeEvent
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Passes Braze content card updates, or an empty update after an SDK data wipe,
 * to [onContentCardsUpdated].
 */
public class ContentCardsEventSubscriber(
  @JvmField public val jobRef: Ref.ObjectRef<Any?>,
  @JvmField public val onCardsUpdated: Function1<*, *>,
  @JvmField public val cards: StateList,
  @JvmField public val visibleCards: StateList,
  @JvmField public val loadingState: MutableState<Any?>,
  @JvmField public val caseIndex: Int
) : IEventSubscriber<Any> {
  public override fun trigger(message: Any) {
    when (caseIndex) {
      0 -> {
        val contentCardsUpdatedEvent = (message as ContentCardsUpdatedEvent)
        onContentCardsUpdated(jobRef, onCardsUpdated, cards, visibleCards, loadingState, contentCardsUpdatedEvent)
      }
      else -> {
        // A wipe carries no cards, so Braze's empty update is passed on instead, and the handler
        // gets the same event type from both subscriber kinds.
        message as SdkDataWipeEvent
        val emptyUpdate = ContentCardsUpdatedEvent.getEmptyUpdate()
        onContentCardsUpdated(jobRef, onCardsUpdated, cards, visibleCards, loadingState, emptyUpdate)
      }
    }
  }
}

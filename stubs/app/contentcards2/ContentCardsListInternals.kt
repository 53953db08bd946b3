// Stands in for the internals of Braze's Jetpack Compose content-card list (ContentCardsList) that its
// compiled lambdas under app.contentcards2 call (the lifecycle observer, the update subscriber, the
// refresh reset): StateList is its card state list, BrazeLogMessage its log-message lambdas (a plain
// "ContentCardsList.log(kind)" text), onContentCardsUpdated what it does with a cards update,
// LifecycleObserverDisposable the list effect's disposal (the observer leaves the owner's lifecycle).
package app.contentcards2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.braze.support.BrazeInternalMessage
import com.braze.ui.contentcards.BrazeContentCardUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

typealias StateList = SnapshotStateList<Card>

class BrazeLogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = BrazeInternalMessage.of("ContentCardsList.log", arrayOf(kind))
}

/**
 * A cards update: the pending refresh timeout is cancelled, [cards] gets the update's cards as
 * [onCardsUpdated] (or Braze's default handling) keeps them, [visibleCards] those of them that are
 * no control cards, and the refresh indicator stops.
 */
@Suppress("UNCHECKED_CAST")
fun onContentCardsUpdated(
    jobRef: Ref.ObjectRef<Any?>,
    onCardsUpdated: Function1<*, *>?,
    cards: StateList,
    visibleCards: StateList,
    loadingState: MutableState<Any?>,
    event: ContentCardsUpdatedEvent,
) {
    (jobRef.element as Job?)?.cancel(null)
    jobRef.element = null
    val handled = (onCardsUpdated as ((List<Card>) -> List<Card>)?)?.invoke(event.allCards)
        ?: BrazeContentCardUtils.defaultCardHandling(event.allCards)
    cards.clear()
    cards.addAll(handled)
    visibleCards.clear()
    visibleCards.addAll(handled.filter { !it.isControl })
    loadingState.value = false
}

class LifecycleObserverDisposable(
    val kind: Int,
    val owner: androidx.lifecycle.LifecycleOwner,
    val observer: androidx.lifecycle.LifecycleObserver,
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

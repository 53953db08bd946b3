// Stands in for the item pieces of Braze's Jetpack Compose content-card list (ContentCardsList) that its
// compiled builder (ContentCardsListBuilder) makes: IndexedKeyFunction is the lazy list's itemsIndexed
// key (the card key of the item at an index), CardListItemContent the item: the card at the index in a
// swipe-to-dismiss box (SwipeDismissContent over SwipeToDismissBoxContent); a swipe dismisses a card
// the user may dismiss (DismissCardCoroutine, launched in the list's scope).
package app.contentcards2

import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.bridge.CardIndexState
import app.ui.compose.ItemScopeState
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.Card
import kotlinx.coroutines.launch

class IndexedKeyFunction(val kind: Int, val key: (Any?, Any?) -> Any?, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])!!
}

@Suppress("UNCHECKED_CAST")
class CardListItemContent(
    val cards: SnapshotStateList<Card>,
    val onDismissed: ((Any?) -> Any?)?,
    val shownCards: SnapshotStateList<Card>,
    val itemScope: ItemScopeState,
    val itemContent: (Any?, Any?, Any?) -> Any?,
    val listState: CardIndexState,
    val onDismiss: ((Any?) -> Any?)?,
    val cardStyling: ContentCardStyling,
    val styling: ContentCardStyling,
    val viewedCards: SnapshotStateList<Card>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val card = shownCards[index]
        val progress = remember { mutableFloatStateOf(0f) }
        val swipeState = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
            val dismiss = value != SwipeToDismissBoxValue.Settled && card.isDismissibleByUser
            if (dismiss) {
                itemScope.launch { DismissCardCoroutine(cards, card, onDismissed as ((Card) -> Unit)?).run(this) }
            }
            dismiss
        })
        SwipeToDismissBox(
            state = swipeState,
            backgroundContent = composableLambdaInstance(0, true, SwipeToDismissBoxContent),
            content = composableLambdaInstance(1, true,
                SwipeDismissContent(progress, swipeState, card, index, itemContent, listState, onDismiss, cardStyling, styling, viewedCards)),
        )
        return Unit
    }
}

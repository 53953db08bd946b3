/*
 * Draws the foreground of a swipe-to-dismiss row. On each recomposition it copies the swipe
 * progress into a shared float state, then draws the card through ContentCardItem.
 */
package app.contentcards2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.bridge.CardIndexState
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.Card

/**
 * Content of the swipe-to-dismiss box: mirrors the swipe progress into [dismissState]
 * and draws the card.
 */
class SwipeDismissContent(
    val dismissState: MutableFloatState,
    val swipeState: SwipeToDismissBoxState,
    val card: Card,
    val index: Int,
    val itemContent: (Any?, Any?, Any?) -> Any?,
    val listState: CardIndexState,
    val onDismiss: ((Any?) -> Any?)?,
    val styling: ContentCardStyling,
    val cardStyling: ContentCardStyling,
    val cards: SnapshotStateList<Card>,
) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips only when changed masked with 0x11 equals 16 and the composer allows skipping. For
        // example, 16 skips, while 17 recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The progress is written before the card is drawn, and only when this content is not
            // skipped, so a skipped pass leaves the float state unchanged.
            dismissState.floatValue = swipeState.progress
            // Passes styling ahead of cardStyling, and 0 as the changed flags.
            ContentCardItem(
                itemContent,
                listState,
                onDismiss,
                styling,
                cardStyling,
                cards,
                card,
                index,
                composer,
                0
            )
        }
        return Unit
    }
}

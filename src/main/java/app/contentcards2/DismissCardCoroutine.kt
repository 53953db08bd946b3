/*
 * Removes the card from the shown list, logs the new size, flags the card dismissed, and only then
 * calls the optional callback. The callback therefore sees the card already removed and flagged.
 */
package app.contentcards2

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.braze.models.cards.Card
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.CoroutineScope

class DismissCardCoroutine(
    private val scope: SnapshotStateList<Card>,
    private val card: Card,
    private val onDismissed: ((Card) -> Unit)?,
) {
    suspend fun run(
        scope: CoroutineScope,
    ) {
        this.scope.remove(this.card)
        scope.brazelog { "Removing card " + this.card.id + ". Total size is now " + this.scope.size }
        this.card.isDismissed = true
        this.onDismissed?.invoke(this.card)
    }
}

@file:Suppress("ClassName")

package F

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.braze.models.cards.Card

/**
 * A content-card list's message lambda (R8 put it in package F); [kind] selects the body.
 * 2: the log line for [card] leaving [cards], with the list's size when the message is built.
 */
class v0_2(
    @JvmField val kind: Int,
    @JvmField val cards: SnapshotStateList<*>,
    @JvmField val card: Card,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> "Removing card " + card.id + ". Total size is now " + cards.size
        else -> null
    }
}

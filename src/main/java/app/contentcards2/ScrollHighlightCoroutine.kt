package app.contentcards2

import androidx.compose.runtime.MutableState
import app.bridge.CardIndexState
import app.ui.compose.CardListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Scrolls [listState] to the index held by [configStore], then sets [highlighted]
 * for half a second.
 */
class ScrollHighlightCoroutine(
    private val configStore: CardIndexState,
    private val listState: CardListState,
    private val highlighted: MutableState<Boolean>,
) {
    suspend fun run(scope: CoroutineScope) {
        // Nothing is loaded or highlighted when the stored index is zero or negative.
        if (configStore.intValue <= 0) return

        listState.animateScrollToItem(
            configStore.intValue
        )

        // The highlight turns on half a second after the page loads and turns off half a second
        // later.
        delay(500)
        highlighted.value = true
        delay(500)
        highlighted.value = false
    }
}

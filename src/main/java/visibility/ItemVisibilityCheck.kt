package visibility

import androidx.compose.foundation.lazy.LazyListState

/**
 * Whether the carousel item at [index] is the row's first visible item, the one its player plays
 * ([kind] is the compiled lambda's kind; the carousel item makes kind 4).
 */
class ItemVisibilityCheck(val state: LazyListState, val index: Int, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = state.firstVisibleItemIndex == index
}

package app.question

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

/** Whether the item at [index] is among the visible items of [state], a list's or a grid's (kind 0 a list, 5 a grid). */
class ItemVisibleCheck(private val state: Any, private val index: Int, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean =
        if (state is LazyGridState) state.layoutInfo.visibleItemsInfo.any { it.index == index }
        else (state as LazyListState).layoutInfo.visibleItemsInfo.any { it.index == index }
}

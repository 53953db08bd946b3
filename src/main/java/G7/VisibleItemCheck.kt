package G7

import androidx.compose.foundation.lazy.LazyListState

/**
 * The merged lambda the category list's items derive their "was visible" state from (kind 2): true
 * while the item at [index] is among [listState]'s visible items.
 */
class c_2(private val listState: LazyListState, private val index: Int, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = listState.layoutInfo.visibleItemsInfo.any { it.index == index }
}

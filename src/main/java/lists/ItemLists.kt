package lists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

/** The app's item list composable, as its compiled restart lambda (app.ui.compose.ContentLambda kind 1) calls it. */
object ItemLists {
    /**
     * A lazy column of [items] on [state]: one row per item, each drawn by [itemContent] with the item
     * scope and its index. The padding, [title], arrangement and the other slots are taken as given;
     * no layout runs here, and the slots' roles can't be told from the one caller, so they are not run.
     */
    @JvmStatic
    fun ItemList(
        items: List<*>,
        modifier: o0.p_2,
        state: LazyListState,
        contentPadding: F.d0_2?,
        title: String?,
        arrangement: F.l_2?,
        first: Function2<*, *, *>?,
        second: Function2<*, *, *>?,
        itemContent: Vg.m_2,
        content: j0.b_2?,
        composer: Composer,
        changed: Int,
    ) {
        LazyColumn(modifier = modifier, state = state) {
            items(items.size) { index -> itemContent.invoke(this, index, composer, 0) }
        }
    }
}

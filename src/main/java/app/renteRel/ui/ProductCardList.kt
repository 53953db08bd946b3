package app.renteRel.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.deeplink3.AppHelpers

/**
 * A vertical list of product cards between a header and a footer (the merged holder AppHelpers'
 * ProductCardList): each item is drawn by [itemContent] with its index, and [onItemVisible] hears
 * each item with its position once it is shown.
 */
@Composable
fun <T> AppHelpers.Companion.ProductCardList(
    items: List<T>,
    modifier: Modifier,
    state: LazyListState,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    onItemVisible: (T, Int) -> Unit,
    itemContent: @Composable (Int, T) -> Unit,
) {
    LazyColumn(modifier = modifier, state = state) {
        item { header() }
        itemsIndexed(items) { index, item ->
            LaunchedEffect(item, index) { onItemVisible(item, index) }
            itemContent(index, item)
        }
        item { footer() }
    }
}

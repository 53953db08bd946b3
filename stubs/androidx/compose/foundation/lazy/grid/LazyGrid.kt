// Stands in for Jetpack Compose (androidx.compose.foundation.lazy.grid): lazy grids compose every
// item, like the lazy lists.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.group
import androidx.compose.ui.unit.Dp

interface LazyGridItemScope {
    fun Modifier.animateItem(fadeInSpec: Any? = null, placementSpec: Any? = null, fadeOutSpec: Any? = null): Modifier = this
}

internal object LazyGridItemScopeInstance : LazyGridItemScope

interface LazyGridItemSpanScope {
    val maxLineSpan: Int
    val maxCurrentLineSpan: Int
}

@JvmInline
value class GridItemSpan(val currentLineSpan: Int)

fun GridItemSpan(currentLineSpan: Int, unused: Unit = Unit): GridItemSpan = GridItemSpan(currentLineSpan)

interface LazyGridScope {
    fun item(key: Any? = null, span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null, contentType: Any? = null, content: @Composable LazyGridItemScope.() -> Unit)
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        span: (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit
    )
}

class LazyGridScopeImpl : LazyGridScope {
    val entries = ArrayList<LazyItem>()

    override fun item(key: Any?, span: (LazyGridItemSpanScope.() -> GridItemSpan)?, contentType: Any?, content: @Composable LazyGridItemScope.() -> Unit) {
        entries.add(LazyItem(key) { LazyGridItemScopeInstance.content() })
    }

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        span: (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)?,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit
    ) {
        // The span lambda is never called here, unlike Compose, which asks it how many columns
        // each item takes.
        for (i in 0 until count) entries.add(LazyItem(key?.invoke(i) ?: i) { LazyGridItemScopeInstance.itemContent(i) })
    }

    /**
     * Composes every item, unlike a Compose lazy grid, which composes only the items in view;
     * columns, padding and arrangement set no placement here.
     */
    fun composeItems() {
        entries.forEachIndexed { index, item ->
            group(item.key ?: index) { emitNode("Item") { item.compose() } }
        }
    }
}

inline fun <T> LazyGridScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline span: (LazyGridItemSpanScope.(item: T) -> GridItemSpan)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: @Composable LazyGridItemScope.(item: T) -> Unit
) = items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, null, { i: Int -> contentType(items[i]) }) {
    itemContent(items[it])
}

interface GridCells {
    class Fixed(val count: Int) : GridCells
    class Adaptive(val minSize: Dp) : GridCells
}

class LazyGridState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) :
    androidx.compose.foundation.gestures.ScrollableState, app.holders.ListHolder {
    private val index = mutableIntStateOf(firstVisibleItemIndex)
    val firstVisibleItemIndex: Int get() = index.intValue
    val firstVisibleItemScrollOffset: Int = firstVisibleItemScrollOffset
    /**
     * Always false here, since no scroll runs.
     */
    val isScrollInProgress: Boolean get() = false

    /**
     * Only the index moves: the offset is dropped and firstVisibleItemScrollOffset keeps its first
     * value, unlike Compose, which updates both.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.intValue = index
    }

    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)

    /** Nothing is laid out here, so no item is visible. */
    val layoutInfo: LazyGridLayoutInfo get() = LazyGridLayoutInfo(emptyList(), 0)

    /** layoutInfo under its obfuscated name (H.D_2.g) */
    fun g(): LazyGridLayoutInfo = layoutInfo

    /** The visible items' infos (layoutInfo.visibleItemsInfo) as the decompiled Java reads them. */
    override val items: List<Any> get() = layoutInfo.visibleItemsInfo
}

class LazyGridItemInfo(val index: Int, val key: Any)
class LazyGridLayoutInfo(val visibleItemsInfo: List<LazyGridItemInfo>, val totalItemsCount: Int)

fun rememberLazyGridState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyGridState =
    remember { LazyGridState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

@Composable
fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit
) {
    val scope = LazyGridScopeImpl()
    scope.content()
    emitNode("LazyVerticalGrid", modifier) { scope.composeItems() }
}

// Stands in for Jetpack Compose (androidx.compose.foundation.lazy): lazy lists compose every item
// (nothing is off screen here), each item under its own group and node.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.group

interface LazyItemScope {
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = this
    fun Modifier.animateItem(fadeInSpec: Any? = null, placementSpec: Any? = null, fadeOutSpec: Any? = null): Modifier = this

    /** animateItem on [modifier] under its obfuscated name (app.question.LazyItemContent): kept as is here. */
    fun a(modifier: Modifier): Modifier = modifier

    companion object {
        /** The obfuscated a_2.c(scope): the item's modifier from [scope] (animateItem on Modifier, kept as is here). */
        @JvmStatic
        fun c(scope: LazyItemScope): Modifier = with(scope) { Modifier.animateItem() }
    }
}

internal object LazyItemScopeInstance : LazyItemScope

/** Collects the items a list's content declares; the list then composes them all. */
interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, contentType: (index: Int) -> Any? = { null }, itemContent: @Composable LazyItemScope.(index: Int) -> Unit)
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) =
        item(key, contentType, content)

    companion object {
        /**
         * One item with no key or content type, as the compiled content-card list adds its empty-feed
         * item (app.ui.compose.CardListScope.addItem): its content takes the item scope and index 0.
         */
        @JvmStatic
        fun addItem(scope: LazyListScope, content: androidx.compose.runtime.internal.ComposableLambda) {
            scope.item(null, null) { content.invoke(this, 0) }
        }
    }
}

/** One item: its key and how to compose it. */
class LazyItem(val key: Any?, val compose: () -> Unit)

open class LazyListScopeImpl : LazyListScope {
    val entries = ArrayList<LazyItem>()

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        entries.add(LazyItem(key) { LazyItemScopeInstance.content() })
    }

    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: @Composable LazyItemScope.(index: Int) -> Unit) {
        for (i in 0 until count) entries.add(LazyItem(key?.invoke(i) ?: i) { LazyItemScopeInstance.itemContent(i) })
    }

    /** Composes every item, each in a node of [itemKind]. */
    fun composeItems(itemKind: String) {
        entries.forEachIndexed { index, item ->
            group(item.key ?: index) { emitNode(itemKind) { item.compose() } }
        }
    }
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit
) = items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { i: Int -> contentType(items[i]) }) {
    itemContent(items[it])
}

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit
) = items(items.size, if (key != null) { i: Int -> key(i, items[i]) } else null, { i: Int -> contentType(i, items[i]) }) {
    itemContent(it, items[it])
}

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) :
    androidx.compose.foundation.gestures.ScrollableState, app.cards.CardListState {
    private val index = mutableIntStateOf(firstVisibleItemIndex)
    private val offset = mutableIntStateOf(firstVisibleItemScrollOffset)
    val firstVisibleItemIndex: Int get() = index.intValue
    val firstVisibleItemScrollOffset: Int get() = offset.intValue
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = index.intValue > 0
    val layoutInfo: LazyListLayoutInfo get() = LazyListLayoutInfo(emptyList(), 0)

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.intValue = index
        offset.intValue = scrollOffset
    }

    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)

    /** layoutInfo under its obfuscated name (G.G_2.h) */
    fun h(): LazyListLayoutInfo = layoutInfo

    /** The visible items' infos (layoutInfo.visibleItemsInfo) as the decompiled Java reads them. */
    override val items: List<Any> get() = layoutInfo.visibleItemsInfo

    /** scrollToItem under the name the content page's app-bar listener uses. */
    suspend fun scrollToPosition(index: Int) = scrollToItem(index)

    /** requestScrollToItem: the list moves to [index] at [scrollOffset] (no scroll runs here). */
    fun requestScrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.intValue = index
        offset.intValue = scrollOffset
    }

    /** scroll(priority, block) under its obfuscated name (G.G_2.b), as the shop landing's return-to-top runs it. */
    fun b(priority: A.o0_2, block: Any?, continuation: Any?): Any? {
        (block as? G.D_2)?.run()
        return Unit
    }

    /** canScrollForward under its obfuscated name (G.G_2.d), as the quiz's auto-advance reads it. */
    fun d(): Boolean = canScrollForward

    companion object {
        /** The static scroll to [index] (G.G_2.f) the quiz's auto-advance calls: the list moves at once. */
        @JvmStatic
        fun f(state: LazyListState, index: Int, continuation: Any?): Any? {
            state.requestScrollToItem(index)
            return Unit
        }
    }
}

class LazyListItemInfo(val index: Int, val key: Any, val offset: Int, val size: Int)
class LazyListLayoutInfo(val visibleItemsInfo: List<LazyListItemInfo>, val totalItemsCount: Int)

fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    val scope = LazyListScopeImpl()
    scope.content()
    emitNode("LazyColumn", modifier) { scope.composeItems("Item") }
}

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    val scope = LazyListScopeImpl()
    scope.content()
    emitNode("LazyRow", modifier) { scope.composeItems("Item") }
}

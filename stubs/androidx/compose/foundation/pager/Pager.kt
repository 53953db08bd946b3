// Stands in for Jetpack Compose (androidx.compose.foundation.pager): a pager composes its current
// page; scrolling to a page changes the state and recomposes.
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.group
import androidx.compose.ui.unit.Dp

interface PagerScope

internal object PagerScopeInstance : PagerScope

abstract class PagerState(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f) {
    private val page = mutableIntStateOf(currentPage)
    abstract val pageCount: Int
    val currentPage: Int get() = page.intValue
    /**
     * settledPage and targetPage read the same page here, since no scroll is ever in between.
     */
    val settledPage: Int get() = page.intValue
    val targetPage: Int get() = page.intValue
    /**
     * Always 0 here, while Compose reports how far the pager sits between pages during a drag or
     * animation.
     */
    val currentPageOffsetFraction: Float get() = 0f
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = currentPage < pageCount - 1
    val canScrollBackward: Boolean get() = currentPage > 0

    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) {
        this.page.intValue = page.coerceIn(0, maxOf(0, pageCount - 1))
    }

    /**
     * Jumps at once; the animation spec and offset fraction are ignored, unlike Compose.
     */
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: Any? = null) =
        scrollToPage(page, pageOffsetFraction)

    /** currentPage under its obfuscated name (J.E_2.j). */
    fun j(): Int = currentPage

    /** layoutInfo (J.E_2.k): a horizontal pager laid out start to end. */
    fun k(): J.PagerLayoutInfo = J.PagerLayoutInfo(C.e0_2.Horizontal, false)

    /** upDownDifference (J.E_2.o): the packed Offset of the last drag; no gestures run here. */
    fun o(): Long = 0L

    /** pageCount under its obfuscated name (J.E_2.l). */
    fun l(): Int = pageCount

    /** The scrollable state (J.E_2.j): a() is isScrollInProgress. */
    val j: ScrollInProgress = ScrollInProgress(this)

    /** The scroll position (J.E_2.c): d the current page's offset fraction as a float state. */
    val c: ScrollPosition = ScrollPosition(this)

    class ScrollInProgress(private val state: PagerState) {
        fun a(): Boolean = state.isScrollInProgress
    }

    class ScrollPosition(private val state: PagerState) {
        val d: app.bridge.d0_2 = app.bridge.d0_2 { state.currentPageOffsetFraction }
    }
}

class DefaultPagerState(currentPage: Int, currentPageOffsetFraction: Float, val updatedPageCount: () -> Int) :
    PagerState(currentPage, currentPageOffsetFraction) {
    override val pageCount: Int get() = updatedPageCount()
}

fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { DefaultPagerState(initialPage, initialPageOffsetFraction, pageCount) }

fun PagerState(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    DefaultPagerState(currentPage, currentPageOffsetFraction, pageCount)

interface PageSize {
    object Fill : PageSize
    class Fixed(val pageSize: Dp) : PageSize
}

interface PagerSnapDistance {
    companion object {
        fun atMost(pages: Int): PagerSnapDistance = object : PagerSnapDistance {}
    }
}

object PagerDefaults {
    fun flingBehavior(state: PagerState, pagerSnapDistance: PagerSnapDistance = PagerSnapDistance.atMost(1)): Any = Any()
}

@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    pageSize: PageSize = PageSize.Fill,
    beyondViewportPageCount: Int = 0,
    pageSpacing: Dp = Dp(0f),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: Any? = null,
    snapPosition: Any? = null,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    // Composes only the current page, ignoring beyondViewportPageCount, page size and spacing,
    // which in Compose decide how many pages are composed and where.
    emitNode("HorizontalPager", modifier) {
        val page = state.currentPage
        if (page in 0 until state.pageCount) {
            group(key?.invoke(page) ?: page) { emitNode("Page") { PagerScopeInstance.pageContent(page) } }
        }
    }
}

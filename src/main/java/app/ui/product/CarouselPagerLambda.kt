/*
 * Composes one page of the product carousel pager and attaches that page's effect. For the given
 * page index it copies pagerState.j.a() into scrollingState, maps the item to a product card
 * model, and draws an AnimatedCard at full width and itemHeight, with a graphics layer driven by
 * the page's offset from the pager position. It then caches a CarouselCollectorCoroutine in the
 * composer and passes it with pagerState to b0.b_2.e.
 */
package app.ui.product

import J.E_2
import androidx.lifecycle.O_2
import app.featureflags.ReviewState
import app.shop.ProductCardDataMapper
import app.shop.listing.ProductCardTracker
import app.shop.product.BaseModel
import app.ui.carousel.AnimatedCard
import app.ui.effects.PageOffsetGraphicsLayer
import app.ui.util.ComposeUtils
import app.bridge.Z_2
import app.bridge.d0_2
import app.bridge.l_2
import app.bridge.p_2
import ri.B_2

class CarouselPagerLambda(
    private val scrollingState: Z_2,
    private val pagerState: E_2,
    private val items: List<BaseModel>?,
    private val mapper: ProductCardDataMapper,
    private val itemHeight: Float,
    private val callbacks: ProductCardTracker,
    private val navigator: ReviewState,
    private val onItemClick: (String) -> Unit,
    private val lifecycleOwner: O_2,
    private val trackedPageState: Z_2,
) : Vg.m_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val page = (o1 as Number).toInt()
        val composer = o2 as l_2
        val changed = (o3 as Number).toInt()
        val pagerState = this.pagerState
        // This runs before the item lookup, so scrollingState is updated even for pages that draw
        // nothing.
        scrollingState.value = pagerState.j.a()
        // With null items, or a null item at this index, nothing is drawn and no effect is set up;
        // an index past the list throws.
        val item = items?.get(page)
        if (item != null) {
            val product = mapper.map(item)
            val companion = o0.m_2.a
            val sized = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.b(companion, 1.0f), itemHeight)
            // Distance of this page from the pager's current position, including the scroll fraction.
            val offset = (pagerState.j() - page).toFloat()
            // For example, with pagerState.j() at 3, page 2 and h() returning 0.25, the offset is
            // 1 + 0.25 = 1.25.
            val pageOffset = (pagerState.c.d as d0_2).h() + offset
            val itemModifier = ComposeUtils.testTag(
                sized.o0(androidx.compose.ui.graphics.a_2.a(companion, PageOffsetGraphicsLayer(pageOffset))),
                "carouselItems_$page"
            )
            // Shifting by 3 and masking with 0x380 moves the page's change bits from this lambda's
            // second parameter slot into AnimatedCard's third, where page is passed.
            AnimatedCard(itemModifier, product, page, callbacks, navigator, composer, (changed shl 3) and 0x380)
            val composerImpl = composer as p_2
            composerImpl.T(-946816045)
            val invalid = composerImpl.g(pagerState) or composerImpl.i(items) or composerImpl.g(onItemClick) or
                composerImpl.i(callbacks) or composerImpl.i(product) or composerImpl.i(lifecycleOwner)
            var cached = composerImpl.H()
            // The coroutine object is rebuilt when any input check is true or the slot still holds
            // b0.k_2.a; otherwise the cached one is reused.
            if (invalid || cached === b0.k_2.a) {
                cached = CarouselCollectorCoroutine(pagerState, items, trackedPageState, onItemClick, callbacks, product, lifecycleOwner)
                composerImpl.e0(cached)
            }
            @Suppress("UNCHECKED_CAST")
            val effect = cached as suspend (B_2) -> Unit
            composerImpl.p(false)
            b0.b_2.e(composerImpl, pagerState, effect as Function2<*, *, *>)
        }
        return Unit
    }
}

package product

import app.bridge.h0_2
import app.carousel.CarouselMapper
import app.featureflags.ReviewState
import app.shop.listing.ProductCardTracker
import app.ui.product.ImmersiveInlineWidget
import app.ui3.UiUtils
import list.CardListState

/**
 * The restart block of UiUtils.PagerColumn: composes it again with the captured arguments and the
 * caller's changed flags (bit 0 set, as a restart does).
 */
class PagerColumnRestart(
    private val modifier: androidx.compose.ui.Modifier,
    private val listState: CardListState,
    private val isPagerScrolling: h0_2,
    private val data: CarouselMapper?,
    private val reviewState: ReviewState,
    private val items: List<ImmersiveInlineWidget>?,
    private val scrollState: ProductCardTracker,
    private val navigator: (Int) -> Unit,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        UiUtils.PagerColumn(
            modifier, listState, isPagerScrolling, data, reviewState, items, scrollState, navigator,
            composer as androidx.compose.runtime.Composer, b0.b_2.z(changed or 1)
        )
        return Unit
    }
}

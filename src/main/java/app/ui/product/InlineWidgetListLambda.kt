/*
 * Builds the list content in scope. A CarouselItemLambda goes to x_2.b first. Then, only when
 * items is not null, an InlineWidgetItemLambda over items is passed to p with items.size as the
 * count and null keys. The same list serves as both widgets and allWidgets, so only the first and
 * last rows get the outer padding.
 */
package app.ui.product

import G.x_2
import app.carousel.CarouselMapper
import app.featureflags.ReviewState
import app.shop.listing.ProductCardTracker
import app.bridge.h0_2

class InlineWidgetListLambda(
    private val items: List<ImmersiveInlineWidget>?,
    private val section: CarouselMapper?,
    private val callbacks: ProductCardTracker,
    private val onItemClick: (Int) -> Unit,
    private val scrollState: h0_2,
    private val navigator: ReviewState,
) : Function1<x_2, Unit> {
    override fun invoke(scope: x_2) {
        val carouselItem = CarouselItemLambda(section, callbacks, onItemClick, scrollState, navigator)
        x_2.b(scope, j0.b_2(true, 1968799193, carouselItem))
        val items = this.items
        if (items != null) {
            (scope as G.j).p(items.size, null, { _: Int -> null }, j0.b_2(true, -1091073711, InlineWidgetItemLambda(items, items)))
        }
    }
}

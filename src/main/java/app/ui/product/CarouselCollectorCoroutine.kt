/*
 * Runs as the suspending page effect of the product carousel pager. It builds a collectable from a
 * block that reads pagerState.j(), then collects it with a PageChangeCollector that holds the
 * items, tracked page state, click callback, tracker, product and lifecycle owner.
 * CarouselPagerLambda caches one instance in the composer.
 */
package app.ui.product

import J.E_2
import androidx.lifecycle.O_2
import app.shop.listing.ProductCardTracker
import app.shop.product.BaseModel
import app.bridge.Z_2
import com.elvalin.magic.shop.data.ProductCardDataModel
import ri.B_2
import ui.e0_2

class CarouselCollectorCoroutine(
    private val pagerState: E_2,
    private val items: List<BaseModel>?,
    private val trackedPageState: Z_2,
    private val onItemClick: (String) -> Unit,
    private val callbacks: ProductCardTracker,
    private val product: ProductCardDataModel,
    private val lifecycleOwner: O_2,
) : suspend (B_2) -> Unit {
    override suspend fun invoke(scope: B_2) {
        val pages = e0_2.j(b0.b_2.x { pagerState.j() })
        pages.collect(
            PageChangeCollector(
                items,
                trackedPageState,
                onItemClick,
                callbacks,
                product,
                lifecycleOwner
            )
        )
    }
}

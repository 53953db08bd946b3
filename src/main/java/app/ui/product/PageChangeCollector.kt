package app.ui.product

import androidx.lifecycle.O_2
import app.bridge.Z_2
import app.shop.listing.ProductCardTracker
import app.shop.product.BaseModel
import com.elvalin.magic.shop.data.ProductCardDataModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the carousel's current page (CarouselCollectorCoroutine): each page it settles on is kept
 * in [trackedPageState], the page the carousel last showed.
 */
class PageChangeCollector(
    private val items: List<BaseModel>?,
    private val trackedPageState: Z_2,
    private val onItemClick: (String) -> Unit,
    private val callbacks: ProductCardTracker,
    private val product: ProductCardDataModel,
    private val lifecycleOwner: O_2,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val page = value as Int
        if (trackedPageState.value != page) trackedPageState.value = page
    }
}

package T9

import app.binding.shopProductCarousel
import app.prefs.sync.Success
import app.shop.product.BaseModel
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.view.shoppable.ShoppableContentFragment
import shop.landing.setProducts

/**
 * The products of one learn content on the shoppable content page: [products] holds what the
 * carousel shows (none until the content's products arrive) and [showProducts] takes the load's
 * state, keeping and showing the products of a Success.
 */
class ShopPresenter(
    private val fragment: ShoppableContentFragment,
    val mediaInfo: MediaInfo,
) {
    var products: List<BaseModel> = emptyList()
        private set

    fun showProducts(state: Any?) {
        if (state !is Success<*>) return
        products = (state.data as? List<*>)?.filterIsInstance<BaseModel>() ?: emptyList()
        fragment.binding?.shopProductCarousel?.setProducts(products)
    }
}

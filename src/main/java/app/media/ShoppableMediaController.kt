/*
 * Backs the product carousel shown with a shoppable video. It keeps the products of a successful
 * load, draws them into the carousel, and routes card actions to the fragment's UI state or to a
 * web page through the three handlers bundled in productCallbacks.
 */
package app.media

import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.binding.shopProductCarousel
import app.dispatch.ComponentHolder
import app.prefs.sync.Success
import app.shop.product.BaseModel
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.utils.magic.HrefData
import shop.landing.setProducts
import app.shop.search.ProductCardActions
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.view.shoppable.ShoppableContentFragment

class ShoppableMediaController(
    private val fragment: ShoppableContentFragment,
    private val mediaInfo: MediaInfo
) : ComponentHolder(fragment) {

    val productCallbacks =
        ProductCardActions(
            ::onAddProductToBasket,
            ::onProductCardClicked,
            ::onWishListAction
        )

    /** What the page's carousel shows: none until the content's products arrive. */
    var products: List<BaseModel> = emptyList()
        private set

    /** Keeps and shows the products of a Success load state. */
    fun showProducts(state: Any?) {
        // Any other state leaves the current list and the carousel untouched.
        if (state !is Success<*>) return
        // Items that are not BaseModel are dropped, and data that is not a list clears the list to
        // empty.
        products = (state.data as? List<*>)?.filterIsInstance<BaseModel>() ?: emptyList()
        fragment.binding?.shopProductCarousel?.setProducts(products)
    }

    private fun onAddProductToBasket(data: ProductCardDataModel): LiveData<*> =
        fragment.uiState.addProductToBag(data)

    /** The product opens in the graph's product web page, titled with its name. */
    private fun onProductCardClicked(data: ProductCardDataModel) {
        // A missing href gives an empty link, and for other href kinds a null from toLink also
        // falls back to empty, so navigation always receives a string.
        val link = when (val href = data.hrefData) {
            null -> ""
            is HrefData.Link -> href.url
            is HrefData.Unknown -> href.url
            else -> href.toLink()
        } ?: ""
        fragment.findNavController().navigate(VideoToWebAction(data.titleText, link))
    }

    private fun onWishListAction(data: ProductCardDataModel) =
        fragment.uiState.toggleWishlist(data)
}

package productlist

import app.shop.listing.ProductCardTracker
import com.elvalin.magic.shop.data.ProductCardDataModel

/** What a product list's cards call back: its screen model, the click listener, the wishlist toggle. */
interface ProductListHandler {
    val viewModel: Any
    val productListener: ProductCardTracker

    fun onFavouriteClicked(model: ProductCardDataModel)
}

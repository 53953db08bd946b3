package app.zalnoro.loading

import androidx.lifecycle.LiveData
import app.shop.search.ProductCardActions
import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * The product list screen's card presenter: a card's add-to-bag and wishlist toggle go to the
 * screen's product view model, a tap on the card to the screen itself.
 */
class ChannelConfig(private val fragment: BeautyProductListFragment) {

    /** Returns the add-to-bag result as the view model gives it, for the card to observe. */
    fun addProductToBasket(data: ProductCardDataModel): LiveData<*> = fragment.uiState.addProductToBag(data)

    fun onProductCardClicked(data: ProductCardDataModel) = fragment.onProductClicked(data)

    fun onWishListAction(data: ProductCardDataModel) = fragment.uiState.toggleWishlist(data)

    /** The card actions the list's cards call. */
    val productCardActions: ProductCardActions = ProductCardActions(::addProductToBasket, ::onProductCardClicked, ::onWishListAction)
}

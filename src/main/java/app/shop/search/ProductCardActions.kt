/*
 * Adapts three function values into a ProductCardTracker, so that each card callback (add to bag,
 * product click, wishlist toggle) is forwarded to its matching lambda. ShopPresenter supplies
 * these lambdas from its own methods.
 */
package app.shop.search

import androidx.lifecycle.LiveData
import app.prefs.sync.UiState
import app.shop.listing.ProductCardTracker
import com.elvalin.magic.shop.data.ProductCardDataModel

class ProductCardActions(
    private val addToBagAction: (ProductCardDataModel) -> LiveData<*>,
    private val productAction: (ProductCardDataModel) -> Unit,
    private val wishlistAction: (ProductCardDataModel) -> Unit
) : ProductCardTracker() {

    /**
     * The cast is unchecked because of type erasure, so a LiveData emitting other values only
     * fails when an observer reads one.
     */
    override fun createAddToBagObserver(data: ProductCardDataModel): LiveData<UiState<*>?> =
        addToBagAction(data) as LiveData<UiState<*>?>

    override fun onProductClicked(data: ProductCardDataModel) =
        productAction(data)

    override fun onWishlistToggled(data: ProductCardDataModel) =
        wishlistAction(data)
}

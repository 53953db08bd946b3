/*
 * Connects product card events to the host fragment's view model and navigation. Add to bag
 * returns the view model's basket LiveData for the base tracker. A click opens the product's link
 * through hrefRouter. A wishlist toggle removes or adds the product according to its checked
 * state, observes the result on the fragment's view lifecycle, and calls updateUI for every event.
 */
package app.calendar.controller

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.calendar.callback.ViewModelHostFragment
import app.deeplink3.AppHelpers
import app.shop.listing.ProductCardTracker
import app.work.findNavController
import app.prefs.sync.Loading
import com.elvalin.magic.shop.data.ProductCardDataModel

class ProductCardActions(
    val fragment: ViewModelHostFragment,
    val hrefRouter: AppHelpers,
    val updateUI: () -> Unit,
) : ProductCardTracker() {


    override fun createAddToBagObserver(data: ProductCardDataModel):
            LiveData<app.prefs.sync.UiState<*>?> =
        fragment.viewModel
            .addProductToBasketBySku(data.skuCode, data.productKey)

    override fun onProductClicked(
        data: ProductCardDataModel
    ) {
        hrefRouter
            .navigateToHref(
                findNavController(fragment),
                data.linkValue,
                data.titleText
            )
    }

    override fun onWishlistToggled(
        data: ProductCardDataModel
    ) {
        var isRemove = false
        // A checked product is removed from the wishlist, and an unchecked one is added.
        val liveData = if (data.isCheckedState) {
            fragment
                .viewModel
                .removeProductFromWishlist(
                    data.productKey
                )
        } else {
            isRemove = true
            fragment
                .viewModel.addProductToWishlist(
                    data.productKey
                )
        }
        liveData
            .observe(
                fragment.getViewLifecycleOwner(),
                Observer {
                    onWishlistObserverEvent(
                        liveData = liveData,
                        isRemove = isRemove,
                        event = it
                    )
                    // Runs for each event, Loading included, so the UI also refreshes while the
                    // request is still pending.
                    updateUI()
                }
            )
    }

    /** A wishlist toggle's result: once it is no longer loading, its observer is let go. */
    private fun onWishlistObserverEvent(liveData: LiveData<*>, isRemove: Boolean, event: Any?) {
        // removeObservers drops every observer of this LiveData owned by the view lifecycle, not
        // only the one just added.
        if (event !is Loading<*>) liveData.removeObservers(fragment.viewLifecycleOwner)
    }
}

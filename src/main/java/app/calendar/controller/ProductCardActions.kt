package app.calendar.controller

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.calendar.callback.ViewModelHostFragment
import app.deeplink3.AppHelpers
import app.shop.listing.ProductCardTracker
import app.work.FragmentAccess
import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * Routes card clicks and wishlist toggles through the host fragment's view model. updateUI runs
 * after every wishlist result.
 */
class ProductCardActions(
    val fragment: ViewModelHostFragment,
    val hrefRouter: AppHelpers,
    val updateUI: () -> Unit,
) : ProductCardTracker() {


    override fun createAddToBagObserver(data: ProductCardDataModel):
            LiveData<*> =
        fragment.viewModel
            .productState(data.productKey)

    override fun onProductClicked(
        data: ProductCardDataModel
    ) {
        hrefRouter
            .navigateToHref(
                FragmentAccess.findNavController(fragment),
                data.linkValue,
                data.titleText
            )
    }

    override fun onWishlistToggled(
        data: ProductCardDataModel
    ) {
        // isRemove becomes true only on the checkProduct branch and is passed on as is.
        var isRemove = false
        val liveData = if (data.isCheckedState) {
            fragment
                .viewModel
                .uncheckProduct(
                    data.productKey
                )
        } else {
            isRemove = true
            fragment
                .viewModel.checkProduct(
                    data.skuCode,
                    data.productKey
                )
        }
        // Bound to the view lifecycle, so the observer goes away with the fragment's view. Each
        // toggle adds its own observer.
        liveData
            .observe(
                fragment.getViewLifecycleOwner(),
                Observer {
                    onWishlistObserverEvent(
                        liveData = liveData,
                        isRemove = isRemove,
                        event = it
                    )
                    updateUI()
                }
            )
    }
}

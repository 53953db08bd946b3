/*
 * Binds a product calendar card to its views. It sets the binding's data, then sets the wishlist
 * button's state and visibility. It hands price and call-to-action binding to a ProductCardBinder
 * built on the same root view, and wires the play button to tracking and then navigation. Images
 * load through an override of the parent's loadCalendarImage that reads the product model.
 */
package app.calendar3

import android.widget.ImageView
import androidx.navigation.findNavController
import app.binding.ProductCalendarCardBinding
import app.calendar.callback.CalendarFeedAdapter
import app.calendar.controller.ProductCardActions
import app.learn.nav.loadInto as load
import app.shop.ProductCardModel
import app.shop.productcard.ProductCardBinder
import views.setVisible
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel

class ProductCalendarCardHolder(
    private val binding: ProductCalendarCardBinding,
    private val cardActions: ProductCardActions?,
    ) : CalendarCardHelpers(binding.root, cardActions) {

    private val productCardHelper = ProductCardBinder(binding.root)
    /**
     * Returns the same ProductCardBinder instance that bindProduct uses, so callers that change
     * button status act on the views this holder bound.
     */
    val buttonStatusHelper get() = productCardHelper

    fun bindProduct(calendarType: CalendarType,
                    productDataModel: ProductCalendarCardDataModel,
                    position: Int,
                    calendarFeedAdapter: CalendarFeedAdapter?) {
        binding.data = productDataModel

        // A missing product card model leaves the wishlist button not activated.
        binding.wishlistButton.isActivated = productDataModel.productCardDataModel?.isCheckedState ?: false
        // The wishlist button is only offered for products that are not discontinued
        val isAvailable = productDataModel.productCardDataModel?.let { it.availabilityRef.availability != ProductAvailability.Availability.DISCONTINUED } ?: false
        // A null product card model also yields false here, so the button is hidden in that case
        // too.
        binding.wishlistButton.setVisible(isAvailable, true)
        // Prices and call-to-actions are bound only when a product card model exists; otherwise
        // this call leaves those views alone.
        productDataModel.productCardDataModel?.also {
            productCardHelper.bindPrices(it, binding.priceView, binding.detailView)
            productCardHelper.bindCallToActions(calendarFeedAdapter, binding.productButton, binding.wishlistButton, cardActions, it, position)
        }

        // Setting the listener on each bind replaces the previous one, so a click always uses the
        // model and position of the latest bind.
        binding.playButton.setOnClickListener {
            // Tracking runs before navigation and passes null as its last argument.
            calendarCardTrackingHelper.trackCardSelect(calendarType, productDataModel, position, null)
            val navController = binding.root.findNavController()
            hrefRouter.navigateToHref(view = navController, href = productDataModel.videoHref, text = productDataModel.title)
        }
    }

    override fun loadCalendarImage(model: CalendarCardDataModel?, imageView: ImageView, showPlaceholder: Boolean) {
        model?.let {
            // A null model or a model of any other type loads nothing.
            if (it is ProductCalendarCardDataModel) {
                // Prefer the product's secondary image, fall back to the card image
                val imageData = (it.productCardDataModel as? ProductCardModel)?.secondaryImage ?: it.image
                imageData.load(binding.image)

            }
        }
    }

}

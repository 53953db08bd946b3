package app.calendar.card

import androidx.lifecycle.X_2
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.calendar.controller.ProductCardActions
import app.shop.listing.ProductCardTracker
import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * Forwards the calendar card's product callbacks to [wrapped] and saves the card's scroll
 * state after [onProductClicked] and [onWishlistToggled].
 */
class CardDelegate(
    private val holder: CalendarCardHolder2,
    private val wrapped: ProductCardActions,
) : ProductCardTracker() {

    /**
     * Add-to-bag observer creation is forwarded unchanged; unlike the click and wishlist
     * callbacks, nothing runs after it.
     */
    override fun createAddToBagObserver(data: ProductCardDataModel): X_2<app.prefs.sync.UiState<*>?>? =
        wrapped.createAddToBagObserver(data)

    override fun onProductClicked(data: ProductCardDataModel) {
        wrapped.onProductClicked(data)
        // Runs only after the wrapped callback returns, so a callback that throws skips this step.
        CalendarCardHolder2.saveScrollState(holder)
    }

    override fun onWishlistToggled(data: ProductCardDataModel) {
        wrapped.onWishlistToggled(data)
        CalendarCardHolder2.saveScrollState(holder)
    }

    /** A wishlist tap on the carousel card at [position], tracked for the screen the card is on. */
    fun onWishlistButtonClick(product: ProductCardDataModel, position: Int) =
        trackWishlistToggle(product, position, holder.itemView.findViewTreeLifecycleOwner()!!)

    /** A tap on the carousel card at [position], tracked for the screen the card is on. */
    fun onCardClick(product: ProductCardDataModel, position: Int, cardHolder: RecyclerView.ViewHolder) =
        trackProductClick(product, position, cardHolder.itemView.findViewTreeLifecycleOwner()!!, null)
}

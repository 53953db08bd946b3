package productclick

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.shop.listing.ProductCardTracker
import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * A product card's wishlist button (ProductCardBinder.bindCallToActions): tracks the add or
 * remove and toggles the card's wishlist state (ProductCardTracker.trackWishlistToggle).
 */
class WishlistClickListener(
    private val tracker: ProductCardTracker,
    private val card: ProductCardDataModel,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        tracker.trackWishlistToggle(card, position, view.findViewTreeLifecycleOwner()!!)
    }
}

package productclick

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.shop.listing.ProductCardTracker
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source

/**
 * A product card's click (ProductCardBinder.bindCallToActions): tracks the product click with the
 * card's [source] and opens the product (ProductCardTracker.trackProductClick).
 */
class ButtonAction(
    private val tracker: ProductCardTracker,
    private val card: ProductCardDataModel,
    private val position: Int,
    private val source: Source?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        tracker.trackProductClick(card, position, view.findViewTreeLifecycleOwner()!!, source)
    }
}

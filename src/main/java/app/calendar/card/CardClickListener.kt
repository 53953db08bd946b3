/*
 * Reports a product card tap to the tracker, with the tapped position, w0_2.h of the clicked view
 * and no source.
 */
package app.calendar.card

import android.view.View
import androidx.lifecycle.w0_2
import com.elvalin.magic.shop.data.ProductCardDataModel
import app.shop.listing.ProductCardTracker

class CardClickListener(private val tracker: ProductCardTracker, private val product: ProductCardDataModel, private val position: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        // A null view, or a null result from w0_2.h, throws before anything is tracked.
        tracker.trackProductClick(product, position, w0_2.h(view!!)!!, null)
    }
}

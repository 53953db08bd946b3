package app.calendar.card

import android.view.View
import androidx.lifecycle.w0_2
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source
import app.shop.listing.ProductCardTracker

class CardActionLambda(private val tracker: ProductCardTracker, private val product: ProductCardDataModel, private val position: Int, private val source: Source?, private val holder: CardViewHolder? = null): Function1<View, Unit> {
    override fun invoke(view: View) {
        // With a holder, its root view replaces the clicked view, and the product's own source
        // replaces the given source.
        if (holder != null) {
            tracker.trackProductClick(product, position, w0_2.h(holder.binding.root)!!, product.source)
            return
        }
        tracker.trackProductClick(product, position, w0_2.h(view)!!, source)
    }
}

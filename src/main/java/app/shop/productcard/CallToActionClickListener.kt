/*
 * Handles taps on a product card's call-to-action button. Model cards and non-simple products are
 * reported to the tracker as product clicks, while simple products go down an add-to-bag path.
 * That path builds an AddToBagObserver interceptor and registers it on the add-to-bag LiveData
 * with no lifecycle. It also registers a lifecycle-bound observer that hands each result to a
 * VideoCalendarActionHandler, together with the card's button state at the moment of the tap.
 */
package app.shop.productcard

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.h0_2
import app.calendar3.VideoCalendarActionHandler
import com.elvalin.common.domain.shop.product.ProductType
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source
import kotlin.jvm.internal.L_2
import logging.AppLogger
import app.shop.listing.AddToBagObserver
import app.shop.listing.ProductCardTracker as ProductCardActions
import app.shop.ProductCardModel

class CallToActionClickListener(
    val productCard: ProductCardDataModel,
    val binder: ProductCardBinder,
    val viewHolder: h0_2?,
    val actions: ProductCardActions,
    val position: Int,
    val source: Source?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val productCard = productCard
        // Only a plain data model of a simple product takes the add-to-bag path; for example, a
        // ProductCardModel of a simple product is still only tracked as a click.
        if (productCard is ProductCardModel || productCard.productTypeRef !is ProductType.Simple) {
            // Both the view and its lifecycle owner are force-unwrapped, so a null view, or a view
            // outside any lifecycle owner, throws here.
            actions.trackProductClick(productCard, position, view!!.findViewTreeLifecycleOwner()!!, source)
        } else {
            AppLogger.instance.log("bindCallToActions: add item to bag ${productCard.productKey}")
            // A detached item view has no lifecycle owner, so after logging, the tap is ignored.
            val owner = binder.itemView.findViewTreeLifecycleOwner() ?: return
            val currentState = productCard.buttonStatusRef
            val addToBagListener = actions.createAddToBagObserver(productCard)!!
            // holds the observer so that it can refer to itself
            val listener = L_2(0)
            val interceptor =
                AddToBagObserver(actions, productCard, position, owner, listener, addToBagListener)
            listener.a = interceptor
            addToBagListener.observeForever(interceptor)
            addToBagListener.observe(owner,
                FunctionObserver(
                    VideoCalendarActionHandler(
                        addToBagListener,
                        interceptor,
                        binder,
                        currentState,
                        viewHolder,
                        position,
                    )
                )
            )
        }
    }
}

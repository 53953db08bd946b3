/*
 * Binds a product card through a ProductCalendarCardHolder and remembers the bound product so
 * loadImage can hand it back along with the image view. It has no player view, so detachVideo does
 * nothing for it.
 */
package app.calendar.card

import app.binding.ProductCalendarCardBinding
import app.calendar.callback.CalendarFeedAdapter
import app.calendar.controller.ProductCardActions
import app.calendar3.ProductCalendarCardHolder
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel

class ProductCardHolder(
    val binding: ProductCalendarCardBinding,
    adapter: CalendarFeedAdapter?,
    actions: ProductCardActions?,
) : VideoCardHolder(binding.getRoot()) {
    val productBinder: ProductCalendarCardHolder
    val adapter: CalendarFeedAdapter?
    var product: ProductCalendarCardDataModel? = null

    init {
        this.adapter = adapter
        this.productBinder = ProductCalendarCardHolder(this.binding, actions)
    }

    /**
     * The cast throws ClassCastException for any other model type. The product is stored before
     * binding so that a later loadImage sees it.
     */
    public override fun bind(type: CalendarType, model: CalendarCardDataModel) {
        this.product = model as ProductCalendarCardDataModel
        this.productBinder.bindProduct(type, model, getBindingAdapterPosition(), this.adapter)
    }

    /**
     * Passes a null product if bind has not run yet.
     */
    public override fun loadImage() {
        val binder = this.productBinder
        val product = this.product
        val binding = this.binding
        binder.loadCalendarImage(product, binding.image, false)
    }
}

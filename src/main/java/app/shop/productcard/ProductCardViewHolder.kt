/*
 * Binds one product card row from the model held in productCardDataModel. bind pushes the model
 * into whichever layout binding exists, sets the wishlist button's state and visibility, then
 * hands prices and click listeners to a ProductCardBinder. bindPayloads handles partial updates
 * that carry a ButtonStatusPayload by rebuilding the model with that status and rebinding.
 * bindImage loads the card image separately.
 */
package app.shop.productcard

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.Z_2
import cardbinding.ProductCardBindings
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.magic.shop.data.ProductCardDataModel
import images.ImageRequests
import productstatus.ButtonStatusUpdate
import app.shop.search.ProductCardActions
import app.shop.product.BaseModel as ProductCard
import app.shop.ProductCardDataMapper as ProductCardMapper
import views.setVisible

// the card is inflated from one of two layouts, so each view is taken from whichever is present
class ProductCardViewHolder(
    val binding: ProductCardBindings,
    val mapper: ProductCardMapper,
    val actions: ProductCardActions?,
) : RecyclerView.ViewHolder(binding.primary?.root ?: binding.secondary!!.root) {
    /**
     * Must be assigned before bind or bindImage is called; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productCardDataModel: ProductCardDataModel
    val priceBinder = ProductCardBinder(itemView)

    fun bind(adapter: Z_2, position: Int) {
        val model = productCardDataModel
        val primary = binding.primary
        if (primary != null) {
            primary.product = model; primary.invalidateAll()
        } else {
            binding.secondary?.let { it.product = model; it.invalidateAll() }
        }
        val wishlist = binding.wishlistButton
        wishlist.isActivated = model.checkedState.value
        binding.wishlistButton.setVisible(
            productCardDataModel.availabilityRef.availability != ProductAvailability.Availability.DISCONTINUED,
            true,
        )
        priceBinder.bindPrices(
            model,
            binding.primary?.priceView ?: binding.secondary!!.priceView,
            binding.primary?.oldPriceView ?: binding.secondary!!.oldPriceView,
        )
        // trackingEnabled keeps its default of false, so click listeners from this holder carry no
        // tracking source.
        priceBinder.bindCallToActions(
            adapter,
            binding.primary?.addButton ?: binding.secondary!!.addButton,
            binding.wishlistButton,
            actions,
            model,
            position,
        )
    }

    fun bindPayloads(adapter: Z_2, productCard: ProductCard, payloads: List<Any>, position: Int): Boolean {
        val payload = priceBinder.findButtonStatusPayload(payloads)
        // Returns true only when a ButtonStatusPayload was found and the card was rebound; false
        // means nothing was changed.
        return if (payload != null) {
            // The model is rebuilt from the given product rather than reused, and only the button
            // status is taken from the payload.
            val model = mapper.toProductCardDataModel(productCard)
            model.buttonStatusRef = payload.status
            productCardDataModel = model
            bind(adapter, position)
            val nextStatus = payload.nextStatus
            if (nextStatus != null) {
                // switch to the next button status after a delay
                val currentModel = productCardDataModel
                // After 3000 ms, ButtonStatusUpdate applies the next status using the model,
                // adapter and position captured now.
                priceBinder.itemView.postDelayed(
                    ButtonStatusUpdate(currentModel, nextStatus, adapter, position),
                    3000L
                )
            }
            true
        } else {
            false
        }
    }

    fun bindImage() {
        val model = productCardDataModel
        val image = binding.primary?.imageView ?: binding.secondary!!.imageView
        // The load call may return null, and in that case no image is loaded into the view.
        ImageRequests.load(model.imageRef, image)?.into(image)
    }
}

/*
 * Maps a single preview to either a detailed card or a standard card, depending on displayMode
 * inherited from the base.
 */
package app.mothership.switchmaps

import app.products.PageType
import com.elvalin.mothership.model.ProductPreview
import app.shop.product.ProductDetails

class SingleProductMapper : ProductMapperBase<ProductPreview, ProductDetails>() {

    override fun apply(value: ProductPreview): ProductDetails {
        // MODEL_UNSHADED produces a ProductItem with the parent's images. Every other mode
        // produces a StandardProduct, so displayMode must be set before calling.
        return when (displayMode) {
            PageType.MODEL_UNSHADED -> {
                toDetailedCard(value)
            }
            else -> {
                toProductCard(value)
            }
        }
    }

    /** [apply] under the name the activities and feed mappers call it by. */
    fun mapPreview(value: ProductPreview): ProductDetails = apply(value)
}

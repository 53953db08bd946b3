/*
 * Converts a preview availability state plus a stock count into the shop's ProductAvailability,
 * carrying the count over unchanged.
 */
package app.mothership.switchmaps

import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.mothership.model.ProductPreview
import kotlin.Pair
import mapping.Mapper

object AvailabilityMapper : Mapper<Pair<ProductPreview.Availability, Int>, ProductAvailability> {

    override fun apply(value: Pair<ProductPreview.Availability, Int>): ProductAvailability {
        // Used as an expression, this when must cover every preview constant, so adding a new
        // state fails to compile until it is mapped here.
        val mappedAvailability = when (value.first) {
            ProductPreview.Availability.OUT_OF_STOCK -> {
                ProductAvailability.Availability.OUT_OF_STOCK
            }
            ProductPreview.Availability.AVAILABLE -> {
                ProductAvailability.Availability.AVAILABLE
            }
            ProductPreview.Availability.SOLD_OUT -> {
                // Sold-out previews are reported as DISCONTINUED, not OUT_OF_STOCK.
                ProductAvailability.Availability.DISCONTINUED
            }
            ProductPreview.Availability.COMING_SOON -> {
                ProductAvailability.Availability.COMING_SOON
            }
        }
        return ProductAvailability(mappedAvailability, value.second)
    }
}

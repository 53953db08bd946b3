package app.mapper

import app.productlist.ProductListSection
import app.shop.product.ProductDetails
import app.shop.product.WishlistMarks

/** Product list transforms of the shop landing. */
object ProductMapper {
    /** [section] with its products' wish-list flags from [wishlist] (keys are product ids). */
    @JvmStatic
    fun applyInStock(section: ProductListSection, wishlist: Map<String?, Any?>): ProductListSection {
        val products = section.products ?: return section
        return section.copy(products = WishlistMarks.apply(products, wishlist).filterIsInstance<ProductDetails>())
    }
}

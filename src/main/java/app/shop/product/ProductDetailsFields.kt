package app.shop.product

import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductPrice

/**
 * The read-only fields every product model (StandardProduct, FragranceProduct, ShadedProduct)
 * gives, as Kotlin properties so the models' `override val`s have something to override;
 * ProductDetails adds getTheme.
 */
abstract class ProductDetailsFields : BaseModel() {
    abstract val url: String?
    abstract val code: String?
    abstract val brand: String?
    abstract val name: String?
    abstract val price: ProductPrice?
    abstract val inStock: Boolean?
    abstract val availabilityStatus: ProductAvailability?
    abstract val productType: String?

    /** A product's sellable variant is its code. */
    override fun getShopifyVariantId(): String? = code
}

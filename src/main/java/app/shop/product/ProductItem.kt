/*
 * Holds a product's preview fields and answers the base listing's field names from them, so code
 * that reads the base names gets the preview values: url reads id, code reads title, brand reads
 * sku, name reads badge, inStock reads onWishList and productType reads category.
 */
package app.shop.product

import app.products.ProductType
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.common.domain.shop.product.ProductReview
import com.elvalin.utils.magic.HrefTarget

/**
 * Product details with the product parent's images (the detailed card of model listings), built
 * under the preview mapper's names; the card mapper reads it under StandardProduct's names.
 */
data class ProductItem(
    val id: String?,
    val sku: String?,
    val title: String?,
    val titleDifferentiator: String?,
    val description: String?,
    val category: String?,
    val link: HrefTarget?,
    val badge: String?,
    override val price: ProductPrice?,
    val availability: ProductAvailability?,
    override val images: ArrayList<ImageData>?,
    val virtualService: ProductType?,
    val review: ProductReview?,
    @get:JvmName("getThemeData") val theme: ThemeData?,
    val onWishList: Boolean? = null,
) : ProductListing2() {
    /**
     * These pass constructor values straight through under other names and add no logic of their
     * own.
     */
    val productId: String? get() = id
    val subtitle: String? get() = titleDifferentiator
    val hrefData: HrefTarget? get() = link
    val type: ProductType? get() = virtualService
    val isOnWishList: Boolean? get() = onWishList

    /**
     * For example, a card built with title "Rouge" and sku "R1" reports code "Rouge" and brand
     * "R1".
     */
    override val url: String? get() = id
    override val code: String? get() = title
    override val brand: String? get() = sku
    override val name: String? get() = badge
    /**
     * The theme property's getter is renamed to getThemeData, because its default name getTheme
     * would clash with this override on the JVM.
     */
    override fun getTheme(): ThemeData? = theme
    override val inStock: Boolean? get() = onWishList
    override val availabilityStatus: ProductAvailability? get() = availability
    override val productType: String? get() = category
}

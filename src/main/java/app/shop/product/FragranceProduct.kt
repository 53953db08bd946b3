/*
 * Holds one product card as immutable nullable fields and exposes them through the ProductDetails
 * properties; its price data is a pair of prices rather than a single price. equals, hashCode and
 * toString cover all fifteen fields, so two cards are equal only when every field matches. A card
 * built through the secondary constructor carries a null wish-list flag.
 */
package app.shop.product

import app.products.ProductType
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.common.domain.shop.product.ProductReview
import com.elvalin.utils.magic.HrefTarget

class FragranceProduct constructor(
    val productId: String?,
    val sku: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val category: String?,
    val hrefData: HrefTarget?,
    val badge: String?,
    val availability: ProductAvailability?,
    val type: ProductType?,
    val productReview: ProductReview?,
    val themeData: ThemeData?,
    val isOnWishList: Boolean?,
    val image: ImageData?,
    val priceRange: Pair<ProductPrice?, ProductPrice?>?
) : ProductDetails() {
    /** The multi-size card as the listing mapper builds it, under the mapper's names (not on the wish list yet). */
    constructor(
        id: String?, sku: String?, title: String?, titleDifferentiator: String?, description: String?,
        category: String?, link: HrefTarget?, badge: String?, availability: ProductAvailability?,
        virtualService: ProductType?, review: ProductReview?, theme: ThemeData?, image: ImageData?,
        priceRange: Pair<ProductPrice?, ProductPrice?>?,
    ) : this(id, sku, title, titleDifferentiator, description, category, link, badge, availability,
        virtualService, review, theme, null, image, priceRange)

    override fun equals(other: Any?): Boolean {
        // Compares every field with its own equals, so the priceRange pair matches only when both
        // ends match. An identical reference skips the checks, and an object of any other class is
        // never equal, even when its fields hold the same values.
        if (this !== other) {
            if (other !is FragranceProduct) {
                return false
            }
            if (productId != other.productId) return false
            if (sku != other.sku) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (description != other.description) return false
            if (category != other.category) return false
            if (hrefData != other.hrefData) return false
            if (badge != other.badge) return false
            if (availability != other.availability) return false
            if (type != other.type) return false
            if (productReview != other.productReview) return false
            if (themeData != other.themeData) return false
            // A null flag, as the secondary constructor sets it, is not equal to false.
            if (isOnWishList != other.isOnWishList) return false
            if (image != other.image) return false
            if (priceRange != other.priceRange) return false
        }
        return true
    }

    /**
     * Folds the fields in the same order as equals, using 0 for null and multiplying by 31 after
     * each field, so equal cards hash alike. With only priceRange set, the result is just its
     * hash. productId ends up multiplied by 31 fourteen times, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = (if (productId == null) 0 else productId.hashCode()) * 31
        result = (result + (if (sku == null) 0 else sku.hashCode())) * 31
        result = (result + (if (title == null) 0 else title.hashCode())) * 31
        result = (result + (if (subtitle == null) 0 else subtitle.hashCode())) * 31
        result = (result + (if (description == null) 0 else description.hashCode())) * 31
        result = (result + (if (category == null) 0 else category.hashCode())) * 31
        result = (result + (if (hrefData == null) 0 else hrefData.hashCode())) * 31
        result = (result + (if (badge == null) 0 else badge.hashCode())) * 31
        result = (result + (if (availability == null) 0 else availability.hashCode())) * 31
        result = (result + (if (type == null) 0 else type.hashCode())) * 31
        result = (result + (if (productReview == null) 0 else productReview.hashCode())) * 31
        result = (result + (if (themeData == null) 0 else themeData.hashCode())) * 31
        result = (result + (if (isOnWishList == null) 0 else isOnWishList.hashCode())) * 31
        result = (result + (if (image == null) 0 else image.hashCode())) * 31
        return result + (if (priceRange == null) 0 else priceRange.hashCode())
    }

    override fun toString(): String {
        // Labels productId as id and uses the prefix Fragrance, so the text does not match the
        // property names.
        return "Fragrance(id=" + productId + ", sku=" + sku + ", title=" + title + ", subtitle=" + subtitle + ", description=" + description + ", category=" + category + ", hrefData=" + hrefData + ", badge=" + badge + ", availability=" + availability + ", type=" + type + ", productReview=" + productReview + ", themeData=" + themeData + ", isOnWishList=" + isOnWishList + ", image=" + image + ", priceRange=" + priceRange + ")"
    }

    override val code: String?
        get() = title

    override val url: String?
        get() = productId

    override val name: String?
        get() = badge

    override val brand: String?
        get() = sku

    /**
     * Returns null whatever priceRange holds; the only prices this card carries are in priceRange.
     */
    override val price: ProductPrice?
        get() = null

    override fun getTheme(): ThemeData? {
        return this.themeData
    }

    override val inStock: Boolean?
        get() = this.isOnWishList

    override val availabilityStatus: ProductAvailability?
        get() = this.availability

    override val productType: String?
        get() = this.category
}

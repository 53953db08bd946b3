/*
 * Holds one product card, with a list of images and a map of shades, as immutable nullable fields
 * presented through the ProductListing2 properties. Every field is a val, so a different wish-list
 * flag means building a new card through withOnWishList. equals, hashCode and toString cover all
 * fifteen fields, so that copy is unequal to its source whenever the flag differs.
 */
package app.shop.product

import app.products.ProductType
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.common.domain.shop.product.ProductReview
import com.elvalin.utils.magic.HrefTarget

class ShadedProduct constructor(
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
    override val images: List<ImageData>?,
    val shades: Map<*, *>?
) : ProductListing2() {

    companion object {
        /**
         * Copies every field except the flag, which takes the given value. The new card holds the
         * same images list and shades map references as the source card; they are not copied.
         */
        fun withOnWishList(productCardData: ShadedProduct, wishlist: Boolean?): ShadedProduct {
            return ShadedProduct(
                productCardData.productId,
                productCardData.sku,
                productCardData.title,
                productCardData.subtitle,
                productCardData.description,
                productCardData.category,
                productCardData.hrefData,
                productCardData.badge,
                productCardData.availability,
                productCardData.type,
                productCardData.productReview,
                productCardData.themeData,
                wishlist,
                productCardData.images,
                productCardData.shades
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        // Checks every field with its own equals, so images match by element order and shades
        // match by entries whatever the map type. The same reference returns true at once, and any
        // other class returns false.
        if (this !== other) {
            if (other !is ShadedProduct) {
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
            // A null flag and false count as different.
            if (isOnWishList != other.isOnWishList) return false
            if (images != other.images) return false
            if (shades != other.shades) return false
        }
        return true
    }

    /**
     * Combines the fields in the equals order; each step adds the field's hash (0 for null) and
     * then multiplies by 31, with overflow wrapping. If only shades is set, the result equals
     * shades.hashCode(). If only productId is set, the result is that hash times 31 to the
     * fourteenth power.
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
        result = (result + (if (images == null) 0 else images.hashCode())) * 31
        return result + (if (shades == null) 0 else shades.hashCode())
    }

    override fun toString(): String {
        // Prints productId under the label id, after the prefix Shaded.
        return "Shaded(id=" + productId + ", sku=" + sku + ", title=" + title + ", subtitle=" + subtitle + ", description=" + description + ", category=" + category + ", hrefData=" + hrefData + ", badge=" + badge + ", availability=" + availability + ", type=" + type + ", productReview=" + productReview + ", themeData=" + themeData + ", isOnWishList=" + isOnWishList + ", images=" + images + ", shades=" + shades + ")"
    }

    override val url: String?
        get() = productId

    override val code: String?
        get() = title

    override val brand: String?
        get() = this.sku

    override val name: String?
        get() = badge

    /**
     * Always null for this card type, which holds no price field.
     */
    override val price: ProductPrice?
        get() = null

    override fun getTheme(): ThemeData? {
        return this.themeData
    }

    override val inStock: Boolean?
        get() = isOnWishList

    override val availabilityStatus: ProductAvailability?
        get() = this.availability

    override val productType: String?
        get() = this.category
}

/*
 * Immutable product record that is compared and hashed on all of its fields and printed with
 * snake_case labels. The init block fixes isPrimary at false and cachedHash at 0, so both fields
 * take part in equals and hashCode without ever telling two instances apart.
 */
package app.product2

import com.elvalin.common.domain.shop.product.ProductAvailability
import kotlin.jvm.Transient

class ProductSummary(
    val sku: String,
    val name: String,
    val currentPrice: Float,
    val originalPrice: Float,
    val currency: String,
    val category: String,
    val badge: String,
    val availability: ProductAvailability,
    @JvmField val wishlisted: Boolean,
    val position: Int,
) {
    @JvmField
    val isPrimary: Boolean

    @Transient
    val cachedHash: Int

    init {
        this.isPrimary = false
        this.cachedHash = 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductSummary) {
            return false
        }
        if (this.sku != other.sku) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        // Prices use compareTo, so NaN equals NaN and 0.0f differs from -0.0f, which is consistent
        // with Float.hashCode below.
        if (this.currentPrice.compareTo(other.currentPrice) != 0) {
            return false
        }
        if (this.originalPrice.compareTo(other.originalPrice) != 0) {
            return false
        }
        if (this.currency != other.currency) {
            return false
        }
        if (this.category != other.category) {
            return false
        }
        if (this.badge != other.badge) {
            return false
        }
        if (this.availability != other.availability) {
            return false
        }
        if (this.wishlisted != other.wishlisted) {
            return false
        }
        if (this.position != other.position) {
            return false
        }
        if (this.isPrimary != other.isPrimary) {
            return false
        }
        return this.cachedHash == other.cachedHash
    }

    /**
     * Folds each field into a running result multiplied by 31, in declaration order, and wraps on
     * Int overflow. For example, two summaries that differ only by position 1 versus 2 differ in
     * hash by 961, because two more multiplications by 31 follow position.
     */
    override fun hashCode(): Int {
        var result = this.sku.hashCode()
        result = result * 31 + this.name.hashCode()
        result = result * 31 + this.currentPrice.hashCode()
        result = result * 31 + this.originalPrice.hashCode()
        result = result * 31 + this.currency.hashCode()
        result = result * 31 + this.category.hashCode()
        result = result * 31 + this.badge.hashCode()
        result = result * 31 + this.availability.hashCode()
        result = result * 31 + this.wishlisted.hashCode()
        result = result * 31 + this.position.hashCode()
        result = result * 31 + this.isPrimary.hashCode()
        return result * 31 + this.cachedHash.hashCode()
    }

    /**
     * Omits cachedHash and prints each value through its own toString, availability included.
     */
    override fun toString(): String {
        return "[sku: " + this.sku + ", name: " + this.name + ", current_price: " + this.currentPrice +
            ", original_price: " + this.originalPrice + ", currency: " + this.currency +
            ", category: " + this.category + ",  badge: " + this.badge + ", availability: " + this.availability +
            ", wishlisted: " + this.wishlisted + ", position: " + this.position + ", is_primary: " + this.isPrimary + "]"
    }
}

/*
 * Successful product result holding one product preview. Equality, hash code and toString all
 * derive from that preview, so two successes with equal previews act as equal keys and compare
 * equal.
 */
package app.result

import com.elvalin.mothership.model.ProductPreview

class ProductSuccess(
    val product: ProductPreview
) : ProductBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSuccess) return false

        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        return product.hashCode()
    }

    override fun toString(): String {
        return "Success(product=$product)"
    }
}

/*
 * Successful result holding a list of product previews whose entries may be null. Equality
 * compares the lists element by element in order, so the same products in another order are not
 * equal.
 */
package app.result


class ProductsResult(
    val products: List<com.elvalin.mothership.model.ProductPreview?>
) : ResultBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsResult) return false

        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        return products.hashCode()
    }

    override fun toString(): String {
        return "Success(products=$products)"
    }
}

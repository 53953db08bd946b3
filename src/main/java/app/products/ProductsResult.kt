package app.products

/** Outcome of a products fetch: ProductsLoaded, ProductsFailed, or the companion when no answer came. */
sealed class ProductsResult {
    companion object NoAnswer : ProductsResult() {
        override fun toString(): String = "Unavailable"
    }
}

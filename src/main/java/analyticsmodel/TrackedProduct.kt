package analyticsmodel

/** A product as the e-commerce tracking reports it. */
data class TrackedProduct(
    val sku: String,
    val name: String,
    val price: Float,
    val salePrice: Float,
    val currency: String,
    val variant: String?,
    val brand: String?,
    val availability: String,
    val inStock: Boolean,
    val quantity: Int,
)

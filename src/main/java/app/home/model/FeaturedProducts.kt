package app.home.model

import app.shop.product.BaseModel

/** The home page's featured block: one lead product and the products shown with it. */
data class FeaturedProducts(
    val product: BaseModel?,
    val products: List<Any?>?,
)

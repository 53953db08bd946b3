/*
 * Calendar entry wrapping an optional BaseModel product, which can be attached later through
 * withProductCard.
 */
package app.calendar.cards

import app.shop.product.BaseModel

data class ProductCalendarCard(
    val id: String,
    val type: String,
    val badge: String?,
    val productCard: BaseModel?
) : ContentItem() {
    override val label: String
        get() = id
    override val url: String
        get() = type

    /**
     * Data-class copy: only productCard changes, and the receiver stays as it is.
     */
    fun withProductCard(productCard: BaseModel?): ProductCalendarCard =
        copy(productCard = productCard)
}

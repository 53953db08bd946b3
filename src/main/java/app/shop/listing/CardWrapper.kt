/*
 * Wraps one list row as either the header or a shop card.
 */
package app.shop.listing

import app.shop.product.BaseModel

data class CardWrapper(
    val isHeader: Boolean = false,
    val shopCard: BaseModel? = null
)

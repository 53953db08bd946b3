/*
 * Event decoded from the type name shop_add_all_products_click, with a message and the products to
 * add.
 */
package app.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("shop_add_all_products_click")
data class AddAllToBagEvent(
    val message: String,
    val data: AddToBagDataProducts,
) : BeautyCreatorEvent()

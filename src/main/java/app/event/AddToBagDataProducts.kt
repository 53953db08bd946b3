/*
 * Wraps the product list carried in the data field of an add-all-to-bag event.
 */
package app.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalin.magic.vto.data.AddAllToBagEvent.AddToBagDataProducts")
data class AddToBagDataProducts(
    val products: List<AddToBagProduct>
)

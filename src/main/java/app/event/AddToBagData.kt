/*
 * Holds the product of an add-to-bag event, serialized by AddToBagDataSerializer.
 */
package app.event

import kotlinx.serialization.Serializable

@Serializable(with = AddToBagDataSerializer::class)
data class AddToBagData(
  val product: AddToBagProduct
)

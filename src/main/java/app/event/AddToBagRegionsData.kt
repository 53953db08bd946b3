/*
 * Wraps the key-value identifiers searched by AddToBagProduct's sku and ean.
 */
package app.event

import kotlinx.serialization.Serializable

@Serializable(with = AddToBagRegionsDataSerializer::class)
data class AddToBagRegionsData(
  val identifiers: List<AddToBagRegionsDataIdentifier>
)

/*
 * Holds a region's id and the identifier data scanned by AddToBagProduct.
 */
package app.event

import kotlinx.serialization.Serializable

@Serializable(with = AddToBagRegionsSerializer::class)
data class AddToBagRegions(
    val id: String,
    val data: AddToBagRegionsData
)

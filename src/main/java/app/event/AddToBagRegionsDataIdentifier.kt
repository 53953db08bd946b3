/*
 * Serializable key and value pair; decoding requires both strings.
 */
package app.event

import kotlinx.serialization.Serializable

@Serializable
data class AddToBagRegionsDataIdentifier(
    val key: String,
    val value: String,
)

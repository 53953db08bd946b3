/*
 * Fallback event for type names that have no registered subclass, keeping the message and the raw
 * JSON data. Data defaults to null when it is missing.
 */
package app.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("com.elvalin.magic.vto.data.BeautyCreatorEvent.Default")
data class BeautyCreatorEventDefault(
    val message: String,
    val data: JsonObject? = null,
) : BeautyCreatorEvent()

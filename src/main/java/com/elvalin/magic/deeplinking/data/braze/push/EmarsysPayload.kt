/*
 * Models the push payload object, mapping the multichannelId and default_action keys to nullable
 * properties that default to null. EmarsysPayloadJsonAdapter reads and writes it.
 */
package com.elvalin.magic.deeplinking.data.braze.push

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EmarsysPayload(
    @Json(name = "multichannelId")
    val multichannelID: String? = null,
    @Json(name = "default_action")
    val defaultAction: DefaultAction? = null
)

/*
 * Single optional gift message, null whenever the JSON omits it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftMessage(
    @Json(name = "message") val message: String? = null
)

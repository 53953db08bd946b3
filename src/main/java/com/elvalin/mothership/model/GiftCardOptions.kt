/*
 * Payload for sending a gift card: four required strings and an optional sendAt that is null when
 * absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftCardOptions(
    @Json(name = "id") val id: String,
    @Json(name = "recipientName") val recipientName: String,
    @Json(name = "recipientEmail") val recipientEmail: String,
    @Json(name = "message") val message: String,
    @Json(name = "sendAt") val sendAt: String? = null,
)

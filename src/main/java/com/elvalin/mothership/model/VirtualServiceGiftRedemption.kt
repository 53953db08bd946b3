/*
 * Holds an optional gift code and optional booking details, both defaulting to null, read and
 * written as JSON through Moshi.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualServiceGiftRedemption(
    @Json(name = "virtualServiceGiftCode") val virtualServiceGiftCode: VirtualServiceGiftCode? = null,
    @Json(name = "virtualServiceBookingDetails") val virtualServiceBookingDetails: VirtualServiceBookingDetails? = null
)

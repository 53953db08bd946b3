/*
 * Response body carrying one optional reservation id, which stays null when the JSON omits it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualServiceReservationResponse(
    @Json(name = "reservationId")
    val reservationId: String? = null
)

/*
 * Carries one required requested slot string as its only JSON property.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualServiceReservationRequest(@Json(name = "requestedSlot") val requestedSlot: String)

package com.elvalin.mothership.model

import moshi.Json
import moshi.JsonClass

/**
 * The slot is required, and the adapter rejects it when absent or null.
 */
@JsonClass(generateAdapter = true)
data class VirtualServiceReservationRequest(@Json(name = "requestedSlot") val requestedSlot: String)

package com.elvalin.mothership.model

import moshi.Json
import moshi.JsonClass

/**
 * ticketId is a boxed Int, so absent or null JSON leaves it null.
 */
@JsonClass(generateAdapter = true)
data class ProApplication200Response(
        @Json(name = "ticketId")
        val ticketId: Int? = null
)

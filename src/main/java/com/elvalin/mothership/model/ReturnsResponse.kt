package com.elvalin.mothership.model

import moshi.Json
import moshi.JsonClass

/**
 * redirectUrl defaults to null, so a response without the key still parses.
 */
@JsonClass(generateAdapter = true)
data class ReturnsResponse (
    @Json(name = "redirectUrl") val redirectUrl: String? = null,
)

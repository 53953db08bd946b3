/*
 * Wraps an optional redirect URL, which is null when the JSON omits it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnsResponse (
    @Json(name = "redirectUrl") val redirectUrl: String? = null,
)

/*
 * Health result with optional healthy flag and status text, both defaulting null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Health(
    @Json(name = "healthy") val healthy: Boolean? = null,
    @Json(name = "status") val status: String? = null
)

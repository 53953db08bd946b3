/*
 * Carries the optional list of ShadePreference found under the JSON key shades, and defaults to
 * null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LipstickBlurResponse(
    @Json(name = "shades") val shades: List<ShadePreference>? = null,
)

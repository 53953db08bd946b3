/*
 * Pairs a sku with a skin concern, both optional and defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusArea(
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "skinConcern") val skinConcern: String? = null
)

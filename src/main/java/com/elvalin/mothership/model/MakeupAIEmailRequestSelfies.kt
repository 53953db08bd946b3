/*
 * Holds an optional url and sku, both null by default, for JSON serialization.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeupAIEmailRequestSelfies(
    @Json(name = "url") val url: String? = null,
    @Json(name = "sku") val sku: String? = null
)

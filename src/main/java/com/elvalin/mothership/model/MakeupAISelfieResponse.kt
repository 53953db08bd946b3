/*
 * JSON response carrying a product sku and a url, both required strings.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeupAISelfieResponse(
    @Json(name = "sku")
    val sku: String,
    @Json(name = "url")
    val url: String
)

/*
 * Pairs a sku with a sweet sku; both are optional and default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SweetsByTillResponse(
    @Json(name = "sku")
    val sku: String? = null,

    @Json(name = "sweetSku")
    val sweetSku: String? = null
)

/*
 * Carries the same three optional product fields as ComplexionProfile, null by default, with its
 * own generated Moshi adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplexionProfileRequest(
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "productShade") val productShade: String? = null,
    @Json(name = "sku") val sku: String? = null
)

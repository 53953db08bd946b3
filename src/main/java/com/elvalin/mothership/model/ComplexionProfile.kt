/*
 * Holds an optional product name, shade and SKU, each null by default, with a Moshi adapter
 * generated from the annotation.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplexionProfile(
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "productShade") val productShade: String? = null,
    @Json(name = "sku") val sku: String? = null
)

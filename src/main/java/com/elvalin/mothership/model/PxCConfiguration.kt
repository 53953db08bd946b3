/*
 * Serializable configuration holding an optional product type, whose only known JSON value is the
 * string "PxC".
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PxCConfiguration(
    @Json(name = "productType") val productType: ProductType? = null
) {
    @JsonClass(generateAdapter = false)
    enum class ProductType(val value: String) {
        @Json(name = "PxC") PX_C("PxC")
    }
}

/*
 * Holds complexion recommendations read from JSON: two SKU lists, a profile and two product
 * preview lists, all nullable and defaulting to null. Both SKU list properties carry the SkuList
 * annotation.
 */
package com.elvalin.mothership.model

import Ig.d_2 as SkuList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplexionRecommendationsResponse(
    @property:SkuList @Json(name = "skus") val skus: List<String>? = null,
    @property:SkuList @Json(name = "foundationSkus") val foundationSkus: List<String>? = null,
    @Json(name = "profile") val profile: ComplexionProfile? = null,
    @Json(name = "products") val products: List<ProductPreview>? = null,
    @Json(name = "foundationProducts") val foundationProducts: List<ProductPreview>? = null,
)

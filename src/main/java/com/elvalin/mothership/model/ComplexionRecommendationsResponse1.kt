/*
 * Has the same shape as ComplexionRecommendationsResponse, except that the profile is read from
 * the complexionProfile key. It has no @JsonClass, so Moshi generates no adapter for it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ComplexionRecommendationsResponse1(
    @Json(name = "skus") val skus: List<String>? = null,
    @Json(name = "foundationSkus") val foundationSkus: List<String>? = null,
    @Json(name = "complexionProfile") val complexionProfile: ComplexionProfile? = null,
    @Json(name = "products") val products: List<ProductPreview>? = null,
    @Json(name = "foundationProducts") val foundationProducts: List<ProductPreview>? = null
)

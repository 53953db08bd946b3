/*
 * Holds one product with its complementary products, category and shade. The JSON keys
 * complementary, category and shade map to differently named properties.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class VallaTixCategoryResult(
    @Json(name = "product") val product: ProductPreview? = null,
    @Json(name = "complementary") val complementaryProducts: List<ProductPreview>? = null,
    @Json(name = "category") val productCategory: String? = null,
    @Json(name = "shade") val productShade: String? = null
)

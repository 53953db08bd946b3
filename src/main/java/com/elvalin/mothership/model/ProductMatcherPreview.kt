/*
 * Uses the same JSON keys as ProductMatcher but carries a ProductPreview instead of full
 * ProductContent. All four properties are optional and default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductMatcherPreview(
        @param:Json(name = "product") val product: ProductPreview? = null,
        @param:Json(name = "questionCodes") val questionCodes: List<SurveyQuestion>? = null,
        @param:Json(name = "matchingAttributes") val matchingAttributes: List<SurveyAnswer>? = null,
        @param:Json(name = "productMatcherPicture") val productMatcherPicture: Picture? = null
)

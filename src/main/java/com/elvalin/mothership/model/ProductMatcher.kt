/*
 * Holds a product together with the survey questions and answers used to match it, plus a picture.
 * Every property is optional, defaults to null and uses its own name as the JSON key.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductMatcher(
        @param:Json(name = "product") val product: ProductContent? = null,
        @param:Json(name = "questionCodes") val questionCodes: List<SurveyQuestion>? = null,
        @param:Json(name = "matchingAttributes") val matchingAttributes: List<SurveyAnswer>? = null,
        @param:Json(name = "productMatcherPicture") val productMatcherPicture: Picture? = null
)

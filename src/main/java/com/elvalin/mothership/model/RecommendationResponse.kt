/*
 * Holds the optional list of recommended SKU strings read from the recommendedSkus key.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationResponse(
  @Json(name = "recommendedSkus")
  val recommendedSkus: List<String>? = null
)

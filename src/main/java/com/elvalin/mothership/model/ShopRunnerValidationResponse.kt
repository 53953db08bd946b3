package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents one of ShopRunner's responses.
 */
@JsonClass(generateAdapter = true)
data class ShopRunnerValidationResponse(
  @Json(name = "valid")
  val valid: Boolean,
  @Json(name = "movThreshold")
  val movThreshold: String
)

package com.elvalin.mothership.model

import moshi.Json
import moshi.JsonClass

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

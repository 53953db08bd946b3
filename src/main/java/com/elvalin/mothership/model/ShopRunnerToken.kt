package com.elvalin.mothership.model

import moshi.Json
import moshi.JsonClass

/**
 * Represents a token for ShopRunner.
 */
@JsonClass(generateAdapter = true)
data class ShopRunnerToken(
  @Json(name = "tokenvalue")
  val tokenvalue: String
)

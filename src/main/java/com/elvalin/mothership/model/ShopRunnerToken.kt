package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a token for ShopRunner.
 */
@JsonClass(generateAdapter = true)
data class ShopRunnerToken(
  @Json(name = "tokenvalue")
  val tokenvalue: String
)

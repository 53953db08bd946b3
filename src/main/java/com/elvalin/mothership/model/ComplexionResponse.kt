/*
 * Holds two optional string lists, recommendedSku and recommendedFoundations, each defaulting to
 * null; ComplexionResponseJsonAdapter reads and writes it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplexionResponse(
  @Json(name="recommendedSku")
  val recommendedSku: List<String>? = null,
  @Json(name="recommendedFoundations")
  val recommendedFoundations: List<String>? = null
)

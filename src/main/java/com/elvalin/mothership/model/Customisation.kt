/*
 * Holds an optional customisation type whose single constant, ENGRAVING, maps to and from the JSON
 * string "ENGRAVING".
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Customisation(
  @Json(name = "type")
  val type: Type? = null
) {
  @JsonClass(generateAdapter = false)
  enum class Type(val value: String) {
    @Json(name = "ENGRAVING")
    ENGRAVING("ENGRAVING"),
  }
}

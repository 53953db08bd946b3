/*
 * Holds one required, non-null token, mapped to the JSON key "token".
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardRequest(
  @param:Json(name = "token")
  val token: String,
)

/*
 * Holds an optional username, null when the JSON key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Username(
  @Json(name = "username") val username: String? = null
)

/*
 * Holds an optional interval string and count, read from the interval and interval_count keys.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recurent(
  @Json(name = "interval")
  val interval: String? = null,
  @Json(name = "interval_count")
  val intervalCount: Int? = null
)

/*
 * Holds an interval string and a count, both nullable and defaulting to null when constructed.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class Recurring(
  @JsonName(name = "interval")
  val interval: String? = null,
  @JsonName(name = "interval_count")
  val intervalCount: Int? = null,
)

package com.elvalin.mothership.model

import json.JsonClass
import json.JsonName

/**
 * Both properties default to null, so a missing key and an explicit null read alike.
 */
@JsonClass(generateAdapter = true)
data class Recurring(
  @JsonName(name = "interval")
  val interval: String? = null,
  @JsonName(name = "interval_count")
  val intervalCount: Int? = null,
)

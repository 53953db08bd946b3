package com.elvalin.mothership.model

import uf.Json
import uf.JsonClass

/**
 * The JSON key interval_count maps to intervalCount. Both fields are null when their key is
 * absent.
 */
@JsonClass(generateAdapter = true)
data class Recurent(
  @Json(name = "interval")
  val interval: String? = null,
  @Json(name = "interval_count")
  val intervalCount: Int? = null
)

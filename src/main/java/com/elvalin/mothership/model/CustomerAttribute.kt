package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * key is required. value and lastUpdated default to null, so payloads may leave them out.
 */
@JsonClass(generateAdapter = true)
data class CustomerAttribute(
  /** The key of the customer attribute */
  @Json(name = "key")
  val key: String,
  /** The value of the customer attribute */
  @Json(name = "value")
  val `value`: String? = null,
  /** The date and time the customer attribute was last updated */
  @Json(name = "lastUpdated")
  val lastUpdated: LocalDateTime? = null
)

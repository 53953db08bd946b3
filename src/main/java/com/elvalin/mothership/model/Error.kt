/*
 * message has no default, so JSON without it cannot become an Error; timestamp, causes and
 * validationErrors default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Error(
  @Json(name = "message")
  public val message: String,
  @Json(name = "timestamp")
  public val timestamp: String? = null,
  @Json(name = "causes")
  public val causes: List<String>? = null,
  @Json(name = "validationErrors")
  public val validationErrors: List<ErrorValidationErrors>? = null,
)

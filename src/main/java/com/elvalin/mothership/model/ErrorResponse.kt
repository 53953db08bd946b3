/*
 * Error payload with a parsed OffsetDateTime timestamp, an optional message, causes and field
 * validation errors, all defaulting to null. Moshi has no built-in java.time adapter, so the Moshi
 * instance must have an OffsetDateTime adapter registered to read or write timestamp.
 */
package com.elvalin.mothership.model

import java.time.OffsetDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ErrorResponse(
  @Json(name = "timestamp")
  public val timestamp: OffsetDateTime? = null,
  @Json(name = "message")
  public val message: String? = null,
  @Json(name = "causes")
  public val causes: List<String>? = null,
  @Json(name = "fieldValidationErrors")
  public val fieldValidationErrors: List<FieldValidationError>? = null,
)

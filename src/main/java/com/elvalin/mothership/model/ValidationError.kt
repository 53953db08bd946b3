/*
 * Pairs a required message with a required list of per-field validation errors.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationError(
  @Json(name = "message") val message: String,
  @Json(name = "validationErrors") val validationErrors: List<FieldValidationError>
)

/*
 * Pairs a field name with its message, and both keys are required and non-null in JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldValidationError(
    @Json(name = "field") val field: String,
    @Json(name = "message") val message: String
)

/*
 * Holds an optional error text, null when errorText is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationErrorResponse(
  @Json(name = "errorText") val errorText: String? = null
)

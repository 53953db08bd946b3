/*
 * Pairs a field name with its error text; both optional, null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ErrorValidationErrors(

  @Json(name = "fieldName")
  val fieldName: String? = null,

  @Json(name = "error")
  val error: String? = null,
)

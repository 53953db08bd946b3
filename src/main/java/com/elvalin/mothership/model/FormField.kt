/*
 * Gives every form field a fieldType, which maps JSON strings to enum constants.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface FormField {
  @Json(name = "fieldType")
  val fieldType: FieldType

  @JsonClass(generateAdapter = false)
  enum class FieldType(val value: String) {
    @Json(name = "boolean") BOOLEAN("boolean"),
    @Json(name = "input") INPUT("input"),
    @Json(name = "question") QUESTION("question"),
    UNKNOWN("unknown")
  }
}

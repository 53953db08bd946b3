/*
 * One survey answer read from JSON: a value plus title, description and image, each null when its
 * key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import Ig.d_2 as DisplayText

@JsonClass(generateAdapter = true)
data class SurveyAnswer(
  @Json(name = "value")
  val value: String? = null,
  @Json(name = "title")
  @property:DisplayText
  val title: String? = null,
  @Json(name = "description")
  @property:DisplayText
  val description: String? = null,
  @Json(name = "image")
  val image: Image? = null,
) {
  /**
   * Prints all four properties in data-class style.
   */
  override fun toString(): String = "SurveyAnswer(value=$value, title=$title, description=$description," +
      " image=$image)"
}

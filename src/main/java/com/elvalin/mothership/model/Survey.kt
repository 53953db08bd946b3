/*
 * Holds a survey code and its questions, both null when absent from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Survey(
  @Json(name = "surveyCode")
  val surveyCode: String? = null,
  @Json(name = "questions")
  val questions: List<QuestionPresentation>? = null,
)

/*
 * Widget wrapping one optional SurveyQuestion. Its type is kept out of JSON and defaults to
 * SURVEY_QUESTION.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyQuestionWidget(
  @Json(name = "question")
  val question: SurveyQuestion? = null,
  @Transient override val type: Widget.Type = Widget.Type.SURVEY_QUESTION
) : Widget

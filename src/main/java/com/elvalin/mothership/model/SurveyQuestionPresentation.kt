/*
 * Immutable survey question with an answer list of AnswerPresentation. style is left out of JSON
 * in both directions and is ORIGINAL in every instance the adapter builds.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyQuestionPresentation(
  @Transient override val style: QuestionPresentation.Style = QuestionPresentation.Style.ORIGINAL,
  @Json(name = "questionCode")
  val questionCode: String? = null,
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "description")
  val description: String? = null,
  @Json(name = "question")
  val question: String? = null,
  @Json(name = "answers")
  val answers: List<AnswerPresentation>? = null,
  @Json(name = "answerImageShape")
  val answerImageShape: String? = null
) : QuestionPresentation

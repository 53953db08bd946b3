/*
 * Holds an optional slider question presentation, with every JSON-mapped property defaulting to
 * null and style defaulting to SLIDER.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionPresentationSlider(
  @Transient override val style: QuestionPresentation.Style = QuestionPresentation.Style.SLIDER,
  @Json(name = "questionCode") val questionCode: String? = null,
  @Json(name = "question") val question: String? = null,
  @Json(name = "helpText") val helpText: String? = null,
  @Json(name = "slider") val slider: Slider? = null,
  @Json(name = "answers") val answers: List<AnswerPresentation>? = null,
  @Json(name = "backgroundTheme") val backgroundTheme: Theme? = null,
  @Json(name = "additionalText") val additionalText: String? = null,
) : QuestionPresentation

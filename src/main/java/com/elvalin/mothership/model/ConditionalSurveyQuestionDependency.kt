/*
 * Pairs an optional question code with an optional answer value, both defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ConditionalSurveyQuestionDependency (
  @Json(name="questionCode")
  val questionCode: String? = null,
  @Json(name="answerValue")
  val answerValue: String? = null
)

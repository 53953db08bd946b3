/*
 * Response wrapper holding an optional survey answer under the JSON key surveyAnswer.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerResponse(
    @Json(name = "surveyAnswer") val surveyAnswer: SurveyResult? = null,
)

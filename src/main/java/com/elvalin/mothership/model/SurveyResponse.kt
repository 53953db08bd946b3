/*
 * Models a response body that maps string keys to survey results.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyResponse(
    @Json(name = "survey")
    val survey: Map<String, SurveyResult>
)

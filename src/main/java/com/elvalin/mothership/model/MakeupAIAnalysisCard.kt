/*
 * Holds one analysis card read from JSON: an HTML body, a title, a hero image, and one named
 * analysis field with its value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeupAIAnalysisCard(
    @Json(name = "cardHtml") val cardHtml: String,
    @Json(name = "cardTitle") val cardTitle: String,
    @Json(name = "heroImageUrl") val heroImageUrl: Image,
    @Json(name = "analysisFieldName") val analysisFieldName: String,
    @Json(name = "analysisFieldValue") val analysisFieldValue: String
)

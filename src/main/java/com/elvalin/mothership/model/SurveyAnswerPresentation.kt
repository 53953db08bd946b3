/*
 * Holds one answer's display data for Moshi JSON: a style that defaults to the ORIGINAL style
 * value, plus an optional value, title, description and image.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyAnswerPresentation(
    @Json(name = "style")
    override val style: String = AnswerPresentation.Style.ORIGINAL.value,

    @Json(name = "value")
    val value: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "image")
    val image: Image? = null
) : AnswerPresentation

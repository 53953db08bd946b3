/*
 * Models one survey question for Moshi JSON: an optional code, a list of answers, and display
 * fields up to a selection limit, each null unless the JSON supplies it.
 */
package com.elvalin.mothership.model

import Ig.d_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so the generated adapter can build a question from JSON that
 * omits any of the keys.
 */
@JsonClass(generateAdapter = true)
data class SurveyQuestion(
    @Json(name = "questionCode")
    val questionCode: String? = null,

    @Json(name = "answers")
    val answers: List<SurveyAnswer>? = null,

    @property:d_2
    @Json(name = "title")
    val title: String? = null,

    @property:d_2
    @Json(name = "description")
    val description: String? = null,

    @property:d_2
    @Json(name = "question")
    val question: String? = null,

    @property:d_2
    @Json(name = "style")
    val style: String? = null,

    @property:d_2
    @Json(name = "answerImageShape")
    val answerImageShape: String? = null,

    @property:d_2
    @Json(name = "maxSelections")
    val maxSelections: Int? = null
)

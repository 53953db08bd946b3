/*
 * Roulette answer presentation model whose properties map one-to-one to JSON keys of the same
 * names; every property is optional, and style defaults to the roulette style value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerPresentationRoulette(
    @Json(name = "style") override val style: String = AnswerPresentation.Style.ROULETTE.value,
    @Json(name = "value") val value: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "backgroundTheme") val backgroundTheme: Theme? = null,
    @Json(name = "answerTheme") val answerTheme: Theme? = null,
) : AnswerPresentation

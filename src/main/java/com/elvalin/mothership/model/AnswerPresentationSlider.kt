/*
 * Slider answer presentation model; every property is optional, JSON keys match property names,
 * and style defaults to the slider style value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerPresentationSlider(
    @Json(name = "style") override val style: String = AnswerPresentation.Style.SLIDER.value,
    @Json(name = "value") val value: String? = null,
    @Json(name = "title") val title: String? = null,
) : AnswerPresentation

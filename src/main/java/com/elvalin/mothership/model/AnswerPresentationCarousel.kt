/*
 * Carousel presentation model whose style defaults to the CAROUSEL string and whose other fields
 * default to null, so constructing it with no arguments is valid; Moshi is asked to generate its
 * adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerPresentationCarousel(
    @Json(name = "style")
    override val style: String = AnswerPresentation.Style.CAROUSEL.value,
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "backgroundTheme")
    val backgroundTheme: Theme? = null,
    @Json(name = "answerTheme")
    val answerTheme: Theme? = null,
    @Json(name = "icon")
    val icon: Image? = null,
) : AnswerPresentation

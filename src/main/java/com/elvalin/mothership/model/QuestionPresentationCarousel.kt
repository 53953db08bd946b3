/*
 * Immutable model of a card-carousel question read from JSON, where every JSON field is optional
 * and defaults to null. The style property is left out of JSON and defaults to CARD_CAROUSEL,
 * which marks this QuestionPresentation variant.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionPresentationCarousel(
    @Transient
    override val style: QuestionPresentation.Style = QuestionPresentation.Style.CARD_CAROUSEL,

    @Json(name = "questionCode") val questionCode: String? = null,
    @Json(name = "question") val question: String? = null,
    @Json(name = "helpText") val helpText: String? = null,
    @Json(name = "answersRequired") val answersRequired: Int? = null,
    @Json(name = "showCarouselIndicators") val showCarouselIndicators: Boolean? = null,

    @Json(name = "answers") val answers: List<AnswerPresentation>? = null,
    @Json(name = "additionalText") val additionalText: String? = null,
) : QuestionPresentation

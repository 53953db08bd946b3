/*
 * Common supertype for question presentation models, each exposing a Style that names its kind.
 * Style constants map to the exact JSON strings in their @Json names, so case matters: "Carousel"
 * becomes CAROUSEL while "CAROUSEL" becomes CARD_CAROUSEL. UnknownQuestionPresentation is a single
 * instance whose style is always UNKNOWN.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface QuestionPresentation {

    @Json(name = "style")
    val style: Style

    @Suppress("unused")
    @JsonClass(generateAdapter = false)
    enum class Style(val value: String) {
        @Json(name = "ORIGINAL") ORIGINAL("ORIGINAL"),
        @Json(name = "Pill") PILL("Pill"),
        @Json(name = "Visual List") VISUAL_LIST("Visual List"),
        @Json(name = "Radio") RADIO("Radio"),
        @Json(name = "Carousel") CAROUSEL("Carousel"),
        @Json(name = "Grid") GRID("Grid"),
        @Json(name = "Checkbox") CHECK_BOX("Checkbox"),
        @Json(name = "BUTTON_LIST") BUTTON_LIST("BUTTON_LIST"),
        @Json(name = "CAROUSEL") CARD_CAROUSEL("CAROUSEL"),
        @Json(name = "ROULETTE") ROULETTE("ROULETTE"),
        @Json(name = "SLIDER") SLIDER("SLIDER"),
        @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
    }

    /**
     * Represents a question presentation that we can't identify.
     */
    data object UnknownQuestionPresentation : QuestionPresentation {
        override val style: Style = Style.UNKNOWN
    }
}

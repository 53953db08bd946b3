/*
 * Defines the common shape of product-finder steps: each step exposes its type and optional page
 * settings. The nested enums map JSON strings one-to-one onto constants that carry the same text
 * in value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface ProductFinderStep {
    @Json(name = "stepType")
    val stepType: StepType

    @Json(name = "pageSettings")
    val pageSettings: PageSettings?

    @JsonClass(generateAdapter = false)
    enum class StepType(val value: String) {
        @Json(name = "CATEGORY")
        CATEGORY("CATEGORY"),

        @Json(name = "SKIN_TONES")
        SKIN_TONES("SKIN_TONES"),

        @Json(name = "RESULT")
        RESULT("RESULT")
    }

    @JsonClass(generateAdapter = false)
    enum class DisplayType(val value: String) {
        @Json(name = "BOX")
        BOX("BOX"),

        @Json(name = "CARD")
        CARD("CARD"),

        @Json(name = "LANDSCAPE_CARD")
        LANDSCAPE_CARD("LANDSCAPE_CARD")
    }
}

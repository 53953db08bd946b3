/*
 * Declares answer presentations by a style string and lists the known styles in an enum whose
 * value strings match their JSON names.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface AnswerPresentation {
    val style: String

    @JsonClass(generateAdapter = false)
    enum class Style(val value: String) {
        @Json(name = "ORIGINAL")
        ORIGINAL(value = "ORIGINAL"),

        @Json(name = "CAROUSEL")
        CAROUSEL(value = "CAROUSEL"),

        @Json(name = "ROULETTE")
        ROULETTE(value = "ROULETTE"),

        @Json(name = "SLIDER")
        SLIDER(value = "SLIDER"),

        @Json(name = "UNKNOWN")
        UNKNOWN(value = "UNKNOWN"),
    }

    data object UnknownAnswerPresentation : AnswerPresentation {
        /**
         * Taken from Style.UNKNOWN so the fallback's style string always equals the enum's value.
         */
        override val style: String = AnswerPresentation.Style.UNKNOWN.value
    }
}

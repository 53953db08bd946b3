/*
 * Describes the result of a face analysis as optional category values plus a map of strings, read
 * from and written to JSON by Moshi. Each category is a nested enum whose constants are mapped
 * through their @Json names, and each constant also keeps the same text in value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties default to null, so an empty JSON object parses to an instance with every field
 * null.
 */
@JsonClass(generateAdapter = true)
data class FaceAnalysis(
    @Json(name = "journey") val journey: Journey? = null,
    @Json(name = "eyebrowShape") val eyebrowShape: EyebrowShape? = null,
    @Json(name = "eyeColor") val eyeColor: EyeColor? = null,
    @Json(name = "eyeShape") val eyeShape: EyeShape? = null,
    @Json(name = "faceShape") val faceShape: FaceShape? = null,
    @Json(name = "lipCoverage") val lipCoverage: LipCoverage? = null,
    @Json(name = "occasion") val occasion: Occasion? = null,
    @Json(name = "original") val original: Map<String, String>? = null
) {
    @JsonClass(generateAdapter = false)
    enum class Journey(val value: String) {
        @Json(name = "COMBINED")
        COMBINED("COMBINED"),

        @Json(name = "LIPS")
        LIPS("LIPS"),

        @Json(name = "EYES")
        EYES("EYES");
    }

    @JsonClass(generateAdapter = false)
    enum class EyebrowShape(val value: String) {
        /**
         * ANY is the only constant, so any other string in eyebrowShape fails to parse.
         */
        @Json(name = "ANY")

        ANY("ANY");
    }

    @JsonClass(generateAdapter = false)
    enum class EyeColor(val value: String) {
        @Json(name = "ANY")
        ANY("ANY"),

        @Json(name = "BLUE")
        BLUE("BLUE"),

        @Json(name = "BROWN")
        BROWN("BROWN"),

        @Json(name = "GREY")
        GREY("GREY"),

        @Json(name = "GREEN")
        GREEN("GREEN"),

        @Json(name = "BLACK")
        BLACK("BLACK");
    }

    @JsonClass(generateAdapter = false)
    enum class EyeShape(val value: String) {
        /**
         * ANY is the only accepted eyeShape string.
         */
        @Json(name = "ANY")

        ANY("ANY");
    }

    @JsonClass(generateAdapter = false)
    enum class FaceShape(val value: String) {
        /**
         * ANY is the only accepted faceShape string.
         */
        @Json(name = "ANY")

        ANY("ANY");
    }

    @JsonClass(generateAdapter = false)
    enum class LipCoverage(val value: String) {
        @Json(name = "ANY")
        ANY("ANY"),

        /**
         * ANYBUTTHIN is one constant whose JSON text has no separators.
         */
        @Json(name = "ANYBUTTHIN")
        ANYBUTTHIN("ANYBUTTHIN"),

        @Json(name = "THIN")
        THIN("THIN");
    }

    @JsonClass(generateAdapter = false)
    enum class Occasion(val value: String) {
        @Json(name = "ANY")
        ANY("ANY"),

        @Json(name = "DAY")
        DAY("DAY"),

        @Json(name = "NIGHT")
        NIGHT("NIGHT");
    }
}

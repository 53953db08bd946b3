/*
 * Holds a product-finder step request: a step type plus optional category, sku and numeric shade,
 * all nullable and defaulting to null, with a generated Moshi adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFinderStepRequest(
    @Json(name = "type")
    val type: Type? = null,

    @Json(name = "category")
    val category: String? = null,

    @Json(name = "sku")
    val sku: String? = null,

    @Json(name = "shade")
    val shade: Double? = null
) {

    /**
     * A separate enum from ProductFinderStep.StepType with the same three names, so values must be
     * converted between them explicitly.
     */
    @JsonClass(generateAdapter = false)
    enum class Type(val value: String) {
        @Json(name = "SKIN_TONES")
        SKIN_TONES("SKIN_TONES"),

        @Json(name = "CATEGORY")
        CATEGORY("CATEGORY"),

        @Json(name = "RESULT")
        RESULT("RESULT")
    }
}

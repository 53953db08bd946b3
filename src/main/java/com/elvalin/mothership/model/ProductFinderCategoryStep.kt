/*
 * Describes one category step of a product finder flow that Moshi reads from and writes to JSON.
 * Each property uses a JSON key with the same name, and every property is optional. stepType
 * defaults to CATEGORY, so a payload without that key still yields a category step.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFinderCategoryStep(
    @Json(name = "stepType") override val stepType: ProductFinderStep.StepType = ProductFinderStep.StepType.CATEGORY,
    @Json(name = "pageSettings") override val pageSettings: PageSettings? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "categories") val categories: List<ProductFinderCategory>? = null,
    @Json(name = "displayType") val displayType: DisplayType? = null,
    @Json(name = "backgroundImage") val backgroundImage: Image? = null,
    @Json(name = "stepKey") val stepKey: String? = null
) : ProductFinderStep {
    /**
     * Each constant's JSON name and its value string both equal the constant's own name.
     */
    @JsonClass(generateAdapter = false)
    enum class DisplayType(val value: String) {
        @Json(name = "BOX") BOX("BOX"),
        @Json(name = "CARD") CARD("CARD"),
        @Json(name = "LANDSCAPE_CARD") LANDSCAPE_CARD("LANDSCAPE_CARD")
    }
}

/*
 * A filter with an optional label, options and kind, each defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(
    @Json(name = "label") val label: String? = null,
    @Json(name = "options") val options: List<FilterOption>? = null,
    @Json(name = "type") val type: Type? = null
) {
    @JsonClass(generateAdapter = false)
    enum class Type(val value: String) {
        @Json(name = "SUBCATEGORY") SUBCATEGORY("SUBCATEGORY"),
        @Json(name = "COLOUR") COLOUR("COLOUR"),
        @Json(name = "SHADE") SHADE("SHADE"),
        @Json(name = "PRICE") PRICE("PRICE"),
    }
}

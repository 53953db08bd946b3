/*
 * Models one filter choice, a label and its value, both optional.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterOption(
    @Json(name = "label") val label: String? = null,
    @Json(name = "value") val value: String? = null
)

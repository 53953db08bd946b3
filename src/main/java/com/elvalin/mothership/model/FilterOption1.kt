/*
 * Holds an optional value and label, defaulting to null; unlike FilterOption it carries no
 * @JsonClass annotation.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class FilterOption1(
    @Json(name = "value") val value: String? = null,
    @Json(name = "label") val label: String? = null
)

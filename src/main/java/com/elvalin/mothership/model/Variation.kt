/*
 * Holds an optional variationKey and an optional widget, each null when absent from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variation(
    @Json(name = "variationKey") val variationKey: String? = null,
    @Json(name = "widget") val widget: Widget? = null
)

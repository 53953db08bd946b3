/*
 * Pairs an optional key with a list of widgets; both default to null, so either may be missing
 * from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetBlock(
    @Json(name = "key") val key: String? = null,
    @Json(name = "widgets") val widgets: List<Widget>? = null
)

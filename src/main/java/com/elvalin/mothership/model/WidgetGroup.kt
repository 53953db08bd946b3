/*
 * Groups widgets under an optional title and link; every property defaults to null, so any of them
 * may be absent from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetGroup(
    @Json(name = "title") val title: String? = null,
    @Json(name = "widgets") val widgets: List<Widget>? = null,
    @Json(name = "link") val link: Link? = null
)

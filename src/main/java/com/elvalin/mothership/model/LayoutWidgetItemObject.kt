/*
 * Data holder for one entry in a layout widget's item list; all five fields are optional and
 * default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutWidgetItemObject(
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "badge") val badge: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "destination") val destination: LayoutItemDestination? = null
)

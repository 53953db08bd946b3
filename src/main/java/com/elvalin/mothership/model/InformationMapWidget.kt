/*
 * Data model for an information map widget read from JSON. Every JSON field is optional and
 * defaults to null. type is kept out of JSON by @Transient and defaults to INFORMATION_MAP.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationMapWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "content") val content: Map<String, String>? = null,
    @Json(name = "bulletStyle") val bulletStyle: String? = null,
    @Json(name = "enrichedInformationEntries") val enrichedInformationEntries: List<Any>? = null,
    @Json(name = "backgroundColour") val backgroundColour: String? = null,
    @Json(name = "displayMode") val displayMode: String? = null,
    @Transient override val type: Widget.Type = Widget.Type.INFORMATION_MAP
) : Widget

/*
 * Data holder for one entry: widgetId, name, audience strings and Widget content, each nullable
 * and null by default, converted by SegmentedWidgetEntryJsonAdapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentedWidgetEntry(
    @Json(name = "widgetId") val widgetId: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "audience") val audience: List<String>? = null,
    @Json(name = "content") val content: List<Widget>? = null
)

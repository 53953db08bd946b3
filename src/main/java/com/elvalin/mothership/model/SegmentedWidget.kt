/*
 * A widget with an optional id, name and audience entries; Moshi skips the transient type, so
 * decoded objects keep SEGMENTED_WIDGET.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentedWidget(
    @Json(name = "widgetId")
    val widgetId: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "audienceContentMap")
    val audienceContentMap: List<SegmentedWidgetEntry>? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.SEGMENTED_WIDGET
) : Widget

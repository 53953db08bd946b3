/*
 * Holds an optional widget id; type is fixed to APPOINTEDD and marked transient so the JSON never
 * carries it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class AppointeddWidget(
    @Json(name = "widgetId") val widgetId: String? = null,
    @Transient override val type: Widget.Type = Widget.Type.APPOINTEDD
) : Widget

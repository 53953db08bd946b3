/*
 * Models a two-column widget read from JSON: an optional title, a nested Widget and vertical
 * alignment for each column, a free-form stackingOrder string and a theme, all null by default;
 * the transient type defaults to TWO_COLUMN.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoColumnWidget(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "columnOne")
    val columnOne: Widget? = null,
    @Json(name = "columnTwo")
    val columnTwo: Widget? = null,
    @Json(name = "columnOneVerticalAlignment")
    val columnOneVerticalAlignment: VerticalAlignment? = null,
    @Json(name = "columnTwoVerticalAlignment")
    val columnTwoVerticalAlignment: VerticalAlignment? = null,
    @Json(name = "stackingOrder")
    val stackingOrder: String? = null,
    @Json(name = "theme")
    val theme: Theme? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.TWO_COLUMN,
) : Widget

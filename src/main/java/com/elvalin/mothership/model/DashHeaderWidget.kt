package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * A header widget.
 *
 * @param title The header title
 * @param headingSize The size of the heading
 * @param description The description shown with the header
 * @param theme The colour theme of the widget
 * @param type The widget type; not serialized
 */

@JsonClass(generateAdapter = true)
data class DashHeaderWidget(

    /* The header title */
    @Json(name = "title")
    val title: String? = null,

    /* The size of the heading */
    @Json(name = "headingSize")
    val headingSize: String? = null,

    /* The description shown with the header */
    @Json(name = "description")
    val description: String? = null,

    /* The colour theme of the widget */
    @Json(name = "theme")
    val theme: Theme? = null,

    @Transient
    override val type: Widget.Type = Widget.Type.DASH_HEADER
) : Widget

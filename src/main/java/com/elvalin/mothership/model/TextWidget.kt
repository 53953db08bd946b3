/*
 * Data model for a text widget. All of its JSON fields are optional and default to null, and type
 * is excluded from JSON and defaults to TEXT.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextWidget(
    @Json(name = "content") val content: String? = null,
    @Json(name = "textAlignment") val textAlignment: TextAlignment? = null,
    @Json(name = "theme") val theme: Theme? = null,
    @Json(name = "cta") val cta: String? = null,
    @Json(name = "link") val link: Link? = null,
    @Json(name = "ctaType") val ctaType: String? = null,
    @Transient override val type: Widget.Type = Widget.Type.TEXT
) : Widget {
    /**
     * Each constant's JSON name equals its value string.
     */
    enum class TextAlignment(val value: String) {
        @Json(name = "Left") LEFT("Left"),
        @Json(name = "Center") CENTER("Center")
    }
}

/*
 * Holds a widget's seven optional JSON fields, each null by default, and reports one fixed widget
 * type that is never read from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardBlockWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "cta") val cta: String? = null,
    @Json(name = "link") val link: Link? = null,
    @Json(name = "theme") val theme: Theme? = null,
    @Json(name = "borderColour") val borderColour: String? = null,
) : Widget {
    /**
     * The adapter neither reads nor writes this property.
     */
    @Transient
    override val type: Widget.Type = Widget.Type.CARD_BLOCK
}

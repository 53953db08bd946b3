/*
 * Holds an optional group of cards with title, subtitle, header, display style and theme, all null
 * by default, and reports the CARD_GROUP widget type, which is not taken from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A card group
 *
 */
@JsonClass(generateAdapter = true)
data class CardGroupWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "showTitle") val showTitle: Boolean? = null,
    @Json(name = "header") val header: DashHeaderWidget? = null,
    @Json(name = "cards") val cards: List<CardWidget>? = null,
    @Json(name = "displayType") val displayType: DisplayType? = null,
    @Json(name = "theme") val theme: Theme? = null,
) : Widget {
    @Transient
    override val type: Widget.Type = Widget.Type.CARD_GROUP

    @JsonClass(generateAdapter = false)
    enum class DisplayType(val value: String) {
        @Json(name = "OVERLAY")
        OVERLAY("OVERLAY"),

        @Json(name = "TEXT_BELOW")
        TEXT_BELOW("TEXT_BELOW"),
    }
}

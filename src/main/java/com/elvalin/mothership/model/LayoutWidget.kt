/*
 * Moshi model for a layout widget: optional title and subtitle with icons, how its items open, how
 * they are arranged, and the item list. It implements Widget with type fixed to LAYOUT, and the
 * transient marker keeps type out of JSON reading and writing.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "titleIcon") val titleIcon: Image? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "subtitleIcon") val subtitleIcon: Image? = null,
    @Json(name = "itemAppearance") val itemAppearance: ItemAppearance? = null,
    @Json(name = "style") val style: Style? = null,
    @Json(name = "items") val items: List<LayoutWidgetItemObject>? = null,
    @Transient override val type: Widget.Type = Widget.Type.LAYOUT,
) : Widget {
    @JsonClass(generateAdapter = false)
    enum class ItemAppearance(val value: String) {
        /**
         * Moshi's built-in enum adapter maps these JSON strings to constants and rejects any other
         * string with an exception.
         */
        @Json(name = "Navigation") NAVIGATION("Navigation"),
        @Json(name = "Modal") MODAL("Modal"),
    }

    @JsonClass(generateAdapter = false)
    enum class Style(val value: String) {
        @Json(name = "Grid") GRID("Grid"),
        @Json(name = "Carousel") CAROUSEL("Carousel"),
        @Json(name = "Feed") FEED("Feed"),
    }
}

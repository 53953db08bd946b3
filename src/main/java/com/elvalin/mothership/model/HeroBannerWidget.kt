/*
 * Describes a hero banner widget as it is read from JSON: every JSON-backed property is optional
 * and defaults to null, and a generated adapter converts it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * type is transient, so the adapter neither reads nor writes it, and a parsed banner gets the
 * HERO_BANNER default.
 */
@JsonClass(generateAdapter = true)
data class HeroBannerWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "bodyCopy") val bodyCopy: String? = null,
    @Json(name = "ctaContent") val ctaContent: String? = null,
    @Json(name = "textColour") val textColour: String? = null,
    @Json(name = "hideTitle") val hideTitle: Boolean? = null,
    @Json(name = "smallBackground") val smallBackground: Image? = null,
    @Json(name = "largeBackground") val largeBackground: Image? = null,
    @Json(name = "smallVideo") val smallVideo: Video? = null,
    @Json(name = "largeVideo") val largeVideo: Video? = null,
    @Json(name = "link") val link: Link? = null,
    @Transient override val type: Widget.Type = Widget.Type.HERO_BANNER
) : Widget

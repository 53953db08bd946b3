/*
 * Describes a poster banner widget decoded from JSON, whose text, image, link, theme and layout
 * fields may each be absent and then default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter skips the transient type property, so JSON never sets it and decoded
 * instances report POSTER_BANNER through Widget.
 */
@JsonClass(generateAdapter = true)
data class PosterBannerWidget(
    @Json(name = "name") val name: String? = null,
    @Json(name = "heading") val heading: String? = null,
    @Json(name = "subheading") val subheading: String? = null,
    @Json(name = "bodyCopy") val bodyCopy: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "imageDesktop") val imageDesktop: Image? = null,
    @Json(name = "cta") val cta: String? = null,
    @Json(name = "ctaType") val ctaType: String? = null,
    @Json(name = "link") val link: Link? = null,
    @Json(name = "smallPrint") val smallPrint: String? = null,
    @Json(name = "theme") val theme: Theme? = null,
    @Json(name = "imagePosition") val imagePosition: String? = null,
    @Json(name = "subheadingPosition") val subheadingPosition: String? = null,
    @Transient override val type: Widget.Type = Widget.Type.POSTER_BANNER
    ) : Widget

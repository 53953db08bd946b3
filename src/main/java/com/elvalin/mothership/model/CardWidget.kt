/*
 * Describes a card whose seven properties are all optional and default to null, so a JSON object
 * missing any of the keys still deserializes.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "link") val link: Link? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "ctaContent") val ctaContent: String? = null,
    @Json(name = "slideshow") val slideshow: SlideshowWidget? = null,
)

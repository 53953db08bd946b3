/*
 * Models one carousel entry with an optional title, description, link and nested VideoBlockWidget,
 * each null when missing from the JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCarouselWidgetEntry(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "video") val video: VideoBlockWidget? = null,
    @Json(name = "link") val link: Link? = null
)

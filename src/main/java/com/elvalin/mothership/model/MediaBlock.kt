/*
 * Holds an optional heading, video, image, description and position, each left null when its key
 * is missing from the JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaBlock(
    @Json(name = "heading") val heading: String? = null,
    @Json(name = "video") val video: VideoBlockWidget? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "position") val position: String? = null,
)

/*
 * Describes one image by source, alt text, title, width and height, each mapped to the JSON key of
 * the same name and defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "imageSrc") val imageSrc: String? = null,
    @Json(name = "alt") val alt: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "width") val width: Int? = null,
    @Json(name = "height") val height: Int? = null
)

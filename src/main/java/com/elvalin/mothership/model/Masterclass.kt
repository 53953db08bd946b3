/*
 * Describes a masterclass as Moshi reads and writes it: a title, links, a start time with a UTC
 * offset, a duration, a theme, featured display data, destinations and a poster video. Every
 * property is nullable and defaults to null, so keys missing from the JSON leave those properties
 * unset.
 */
package com.elvalin.mothership.model

import java.net.URI
import java.time.OffsetDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Masterclass(
    @Json(name = "title") val title: String? = null,
    @Json(name = "masterclassUrl") val masterclassUrl: URI? = null,
    @Json(name = "startDateTime") val startDateTime: OffsetDateTime? = null,
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "theme") val theme: Theme? = null,
    @Json(name = "infoPageUrl") val infoPageUrl: String? = null,
    @Json(name = "featured") val featured: Boolean? = null,
    @Json(name = "featuredTitle") val featuredTitle: String? = null,
    @Json(name = "featuredImage") val featuredImage: Image? = null,
    @Json(name = "destinations") val destinations: List<String>? = null,
    @Json(name = "posterVideo") val posterVideo: Video? = null
)

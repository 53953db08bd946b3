/*
 * Models a video with its text fields, two timestamps and a nested poster Image; every property is
 * nullable and defaults to null when its key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to use VideoWithPosterImageJsonAdapter for this type.
 */
@JsonClass(generateAdapter = true)
data class VideoWithPosterImage (

    @Json(name = "videoSrc")
    val videoSrc: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "orientation")
    val orientation: String? = null,

    @Json(name = "createdAt")
    val createdAt: java.time.OffsetDateTime? = null,

    @Json(name = "updatedAt")
    val updatedAt: java.time.OffsetDateTime? = null,

    @Json(name = "posterImage")
    val posterImage: Image? = null
) {

}

package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * @param videoSrc Video link
 * @param description Video description
 * @param title Title for the video
 * @param posterImage Poster image for the video
 * @param orientation Orientation of the video
 * @param createdAt Time at which the video was created
 * @param updatedAt Time at which the video was updated
 */

@JsonClass(generateAdapter = true)
data class Video(

    @Json(name = "videoSrc") val videoSrc: String? = null,

    @Json(name = "description") val description: String? = null,

    @Json(name = "title") val title: String? = null,

    @Json(name = "posterImage") val posterImage: Image? = null,

    @Json(name = "orientation") val orientation: String? = null,

    @Json(name = "createdAt") val createdAt: OffsetDateTime? = null,

    @Json(name = "updatedAt") val updatedAt: OffsetDateTime? = null

)

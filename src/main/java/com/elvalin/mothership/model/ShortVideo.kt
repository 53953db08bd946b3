package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Represents container for our video.
 */
@JsonClass(generateAdapter = true)
data class ShortVideo(
    @Json(name = "videoSrc") val videoSrc: String? = null,
    @Json(name = "description") val description: String? = null,

    @Json(name = "title") val title: String? = null,

    @Json(name = "poster") val poster: Image? = null,
    @Json(name = "createdAt") val createdAt: OffsetDateTime? = null,
    @Json(name = "updatedAt") val updatedAt: OffsetDateTime? = null,
)

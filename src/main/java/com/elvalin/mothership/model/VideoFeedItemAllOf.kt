/*
 * Holds the video-specific fields of VideoFeedItem without FeedItem's id, date and type, and
 * unlike VideoFeedItem it carries no @JsonClass annotation.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class VideoFeedItemAllOf (

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "badge")
    val badge: String? = null,

    @Json(name = "durationMilliseconds")
    val durationMilliseconds: Int? = null,

    @Json(name = "video")
    val video: Video? = null,

    @Json(name = "publishedDate")
    val publishedDate: OffsetDateTime? = null,

    @Json(name = "createdDate")
    val createdDate: OffsetDateTime? = null

) {
}

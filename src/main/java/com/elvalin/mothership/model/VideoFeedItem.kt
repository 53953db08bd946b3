/*
 * Represents a video entry of a feed as a FeedItem, with all fields nullable and defaulting to
 * null. The exception is type, which is fixed by default to the video value of FeedItem.Type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class VideoFeedItem (

    @Json(name = "id")
    override val id: String? = null,

    @Json(name = "date")
    override val date: OffsetDateTime? = null,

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
    val createdDate: OffsetDateTime? = null,

    @Transient
    override val type: String? = FeedItem.Type.VIDEO.value

) : FeedItem {
}

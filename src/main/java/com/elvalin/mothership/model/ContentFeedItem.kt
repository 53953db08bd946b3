/*
 * Describes one content entry in a feed: an optional id, publication and link dates, badge, title,
 * image, link and poster video, all nullable and defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Transient keeps type out of the JSON, so reading leaves it at FeedItem.Type.CONTENT's value; id,
 * date and type fulfil the FeedItem contract.
 */
@JsonClass(generateAdapter = true)
data class ContentFeedItem(
    @Json(name = "id")
    override val id: String? = null,
    @Json(name = "date")
    override val date: OffsetDateTime? = null,
    @Json(name = "badge")
    val badge: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "image")
    val image: Image? = null,
    @Json(name = "href")
    val href: String? = null,
    @Json(name = "linkDate")
    val linkDate: OffsetDateTime? = null,
    @Json(name = "posterVideo")
    val posterVideo: Video? = null,
    @Transient
    override val type: String? = FeedItem.Type.CONTENT.value
) : FeedItem

package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param items An array of latest calendar feed items.
 */
@JsonClass(generateAdapter = true)
data class LatestCalendarFeed(

    /* An array of latest calendar feed items. */
    @Json(name = "items")
    val items: List<FeedItem>? = null

)

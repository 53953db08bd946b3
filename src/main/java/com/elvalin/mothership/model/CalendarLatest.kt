/*
 * Holds the optional JSON "items" list of feed items, null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarLatest(
    @Json(name = "items")
    val items: List<FeedItem>? = null
)

/*
 * Holds the six product-launch properties without id, date, type or the FeedItem interface, and
 * every property defaults to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class ProductLaunchFeedItemAllOf(

    @Json(name = "title")
    val title: kotlin.String? = null,

    @Json(name = "badge")
    val badge: kotlin.String? = null,

    @Json(name = "href")
    val href: kotlin.String? = null,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "launchDate")
    val launchDate: OffsetDateTime? = null,

    @Json(name = "posterVideo")
    val posterVideo: Video? = null
)

/*
 * Models one product-launch entry of a feed, implementing FeedItem. Every JSON property is
 * optional and defaults to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ProductLaunchFeedItem(

    @Json(name = "id")
    override val id: kotlin.String? = null,

    @Json(name = "date")
    override val date: OffsetDateTime? = null,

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
    val posterVideo: Video? = null, @Transient override val type: String? = FeedItem.Type.PRODUCT_LAUNCH.value

) : FeedItem

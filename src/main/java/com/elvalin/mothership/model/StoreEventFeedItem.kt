/*
 * Data class implementing FeedItem for a store event entry in a feed, with every JSON property
 * nullable and defaulting to null so that missing keys are accepted. Moshi generates its adapter
 * from the @Json names. Because type is @Transient and has a default, it is neither read from nor
 * written to JSON and takes the STORE_EVENT value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)

data class StoreEventFeedItem (

    // FeedItem properties
    @Json(name = "id")
    override val id: kotlin.String? = null,

    // FeedItem properties
    @Json(name = "date")
    override val date: java.time.OffsetDateTime? = null,

    @Json(name = "badge")
    val badge: kotlin.String? = null,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "title")
    val title: kotlin.String? = null,

    @Json(name = "location")
    val location: kotlin.String? = null,

    @Json(name = "durationMinutes")
    val durationMinutes: kotlin.Int? = null,

    @Json(name = "href")
    val href: kotlin.String? = null,

    @Json(name = "bookingHref")
    val bookingHref: kotlin.String? = null,

    @Json(name = "eventDate")
    val eventDate: java.time.OffsetDateTime? = null,

    @Json(name = "posterVideo")
    val posterVideo: Video? = null,

    // FeedItem properties
    @Transient
    override val type: kotlin.String? = FeedItem.Type.STORE_EVENT.value

) : FeedItem

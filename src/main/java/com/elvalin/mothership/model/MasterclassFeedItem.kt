/*
 * Holds one masterclass entry of a feed as an immutable data class implementing FeedItem, with
 * every property nullable and defaulting to null, so an entry can be built from any subset of
 * fields.
 */
package com.elvalin.mothership.model

import java.time.OffsetDateTime
import uf.o_2
import uf.s_2

/**
 * The type property is not mapped by an o_2 name; its default fixes it to the masterclass value of
 * FeedItem.Type, and its backing field is marked transient.
 */
@s_2(generateAdapter = true)
data class MasterclassFeedItem(

    @o_2(name = "id")
    override val id: String? = null,

    @o_2(name = "date")
    override val date: OffsetDateTime? = null,

    @o_2(name = "title")
    val title: String? = null,

    @o_2(name = "image")
    val image: Image? = null,

    @o_2(name = "badge")
    val badge: String? = null,

    @o_2(name = "durationMinutes")
    val durationMinutes: Int? = null,

    @o_2(name = "href")
    val href: String? = null,

    @o_2(name = "bookingHref")
    val bookingHref: String? = null,

    @o_2(name = "startDateTime")
    val startDateTime: OffsetDateTime? = null,

    @o_2(name = "destinations")
    val destinations: List<String>? = null,

    @o_2(name = "posterVideo")
    val posterVideo: Video? = null,

    @Transient
    override val type: String? = FeedItem.Type.MASTERCLASS.value
) : FeedItem {

}

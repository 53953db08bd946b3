/*
 * Carries only the masterclass-specific fields, leaving out the id, date and type that
 * MasterclassFeedItem takes from FeedItem.
 */
package com.elvalin.mothership.model

import java.time.OffsetDateTime
import uf.o_2

/**
 * Each property keeps the same o_2 name and null default as its match in MasterclassFeedItem, but
 * this class implements no interface and has no class-level s_2 annotation.
 */
data class MasterclassFeedItemAllOf(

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
    val posterVideo: Video? = null
)

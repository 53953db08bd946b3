/*
 * Holds the optional fields of a past masterclass feed item, each bound to a JSON key of the same
 * name. Every property is nullable and defaults to null, so an instance can be built from any
 * subset of them.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class PastMasterclassFeedItemAllOf(

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "badge")
    val badge: String? = null,

    @Json(name = "href")
    val href: String? = null,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "durationMinutes")
    val durationMinutes: Int? = null,

    @Json(name = "publishedDate")
    val publishedDate: OffsetDateTime? = null,

    @Json(name = "createdDate")
    val createdDate: OffsetDateTime? = null,

    @Json(name = "posterVideo")
    val posterVideo: Video? = null
) {

}

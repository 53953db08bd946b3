/*
 * Holds one past-masterclass entry of a feed as a FeedItem, with JSON keys bound by Moshi
 * annotations; type is marked transient, so it is not read from JSON and instances built from JSON
 * carry the PAST_MASTERCLASS value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The three date fields are OffsetDateTime, a type Moshi has no built-in adapter for, so the Moshi
 * instance that reads this class needs one.
 */
@JsonClass(generateAdapter = true)
data class PastMasterclassFeedItem(
    @Json(name = "id") override val id: String? = null,
    @Json(name = "date") override val date: OffsetDateTime? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "badge") val badge: String? = null,
    @Json(name = "href") val href: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "durationMinutes") val durationMinutes: Int? = null,
    @Json(name = "publishedDate") val publishedDate: OffsetDateTime? = null,
    @Json(name = "createdDate") val createdDate: OffsetDateTime? = null,
    @Json(name = "posterVideo") val posterVideo: Video? = null,
    @Transient override val type: String? = FeedItem.Type.PAST_MASTERCLASS.value
): FeedItem

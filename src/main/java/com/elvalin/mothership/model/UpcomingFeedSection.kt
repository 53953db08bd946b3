/*
 * Moshi-decoded section holding optional items, a date and a string type, each null when its key
 * is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class UpcomingFeedSection (
    @Json(name = "items") val items : List<FeedItem>? = null,
    @Json(name = "date") val date : OffsetDateTime? = null,
    @Json(name = "type") val type : String? = null
)

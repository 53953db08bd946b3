/*
 * Calendar feed holding an optional list of sections, decoded by its generated Moshi adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpcomingCalendarFeed (
    @Json(name = "sections") val sections: List<FeedSection>? = null
)

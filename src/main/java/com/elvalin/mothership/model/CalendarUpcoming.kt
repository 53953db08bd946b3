/*
 * Holds the optional JSON "sections" list of feed sections, null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarUpcoming(
    @Json(name = "sections")
    val sections: List<FeedSection>? = null
)

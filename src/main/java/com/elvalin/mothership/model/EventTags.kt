/*
 * Event tags carrying an optional integer revenue, null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTags(
    @Json(name = "revenue") val revenue: Int? = null,
)

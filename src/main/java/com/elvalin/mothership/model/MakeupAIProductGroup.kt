/*
 * JSON model of a product group: a title, an id and its list of criteria, all required.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeupAIProductGroup(
    @Json(name = "title")
    val title: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "criteria")
    val criteria: List<MakeupAIProductCriteria>
)

/*
 * Model of a journey in JSON: a required label and its list of product groups.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeupAIJourney(
    @Json(name = "label")
    val label: String,
    @Json(name = "productGroups")
    val productGroups: List<MakeupAIProductGroup>
)

/*
 * Wraps an optional list of incentive items; an absent "items" key leaves it null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncentiveBar(
    @Json(name = "items") val items: List<IncentiveItem>? = null,
)

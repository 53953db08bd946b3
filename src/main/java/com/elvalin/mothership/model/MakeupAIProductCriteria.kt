/*
 * JSON model of one criterion, pairing a parameter name with a required string value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeupAIProductCriteria(
    @Json(name = "parameter")
    val parameter: String,
    @Json(name = "value")
    val value: String
)

/*
 * Wraps an optional list of order metadata items, null when not given.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderRequest(
    @Json(name = "metadata")
    val metadata: List<CreateOrderMetadataItem>? = null
)

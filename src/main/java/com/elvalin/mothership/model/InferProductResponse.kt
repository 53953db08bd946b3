/*
 * Wraps a list of untyped results; an absent "results" key leaves it null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InferProductResponse(
    @Json(name = "results") val results: List<Any>? = null,
)

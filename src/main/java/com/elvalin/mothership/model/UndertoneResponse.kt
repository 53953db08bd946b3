/*
 * Holds the single optional preference string of an undertone response, defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UndertoneResponse(
    @Json(name = "preference")
    val preference: String? = null,
)

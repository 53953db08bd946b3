/*
 * Holds an optional audio URL and a duration in milliseconds, each null when missing from the
 * JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Audio(
        @Json(name = "audioUrl") val audioUrl: String? = null,
        @Json(name = "durationMilliseconds") val durationMilliseconds: Long? = null
)

/*
 * One result entry, made of an optional integer score and an optional image string that both
 * default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkinAnalysisResultEntry(
    @Json(name = "score") val `score`: Int? = null,
    @Json(name = "image") val `image`: String? = null,
)

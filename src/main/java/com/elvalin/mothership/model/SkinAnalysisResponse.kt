/*
 * Holds an optional id, scan date and map of result entries keyed by string, each defaulting to
 * null and carrying no JsonClass annotation.
 */
package com.elvalin.mothership.model

import java.time.LocalDateTime
import com.squareup.moshi.Json

data class SkinAnalysisResponse(
    @Json(name = "id") val `id`: Long? = null,
    @Json(name = "scanDate") val `scanDate`: LocalDateTime? = null,
    @Json(name = "results") val `results`: Map<String, SkinAnalysisResultEntry>? = null,
)

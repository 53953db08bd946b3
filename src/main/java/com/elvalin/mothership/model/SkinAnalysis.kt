/*
 * Holds one skin scan record: an optional id, a scan date-time and results keyed by string. Every
 * field defaults to null when its key is absent.
 */
package com.elvalin.mothership.model

import java.time.LocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkinAnalysis(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "scanDate")
    val scanDate: LocalDateTime? = null,
    @Json(name = "results")
    val results: Map<String, SkinAnalysisResultEntry>? = null,
)

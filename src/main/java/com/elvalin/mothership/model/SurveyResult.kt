/*
 * Holds one survey answer and its last update time, both optional and defaulting to null.
 */
package com.elvalin.mothership.model

import java.time.LocalDateTime
import com.squareup.moshi.Json

data class SurveyResult(
    @Json(name = "lastUpdated")
    val lastUpdated: LocalDateTime? = null,

    @Json(name = "answer")
    val answer: String? = null
)

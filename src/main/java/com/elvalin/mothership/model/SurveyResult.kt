package com.elvalin.mothership.model

import java.time.LocalDateTime
import moshi.Json

data class SurveyResult(
    @Json(name = "lastUpdated")
    val lastUpdated: LocalDateTime? = null,

    @Json(name = "answer")
    val answer: String? = null
)

/*
 * Holds one quiz question with its answers; every property is optional and defaults to null when
 * parsed.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EducationHubMMAQuestion(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "question")
    val question: String? = null,

    @Json(name = "answers")
    val answers: List<EducationHubMMAAnswer>? = null
)

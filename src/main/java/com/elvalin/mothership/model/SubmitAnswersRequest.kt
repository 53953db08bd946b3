/*
 * Request body holding level, mmaId and subject identifiers plus answers mapped by string key,
 * with every field optional.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitAnswersRequest(
    @Json(name = "levelId") val levelId: String? = null,
    @Json(name = "mmaId") val mmaId: String? = null,
    @Json(name = "subjectId") val subjectId: String? = null,
    @Json(name = "answersToQuestions") val answersToQuestions: Map<String, String>? = null
)

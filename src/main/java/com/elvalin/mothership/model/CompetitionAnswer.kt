/*
 * Holds one question and its answer, both nullable and defaulting to null, serialized through a
 * generated JSON adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionAnswer (

            @Json(name = "question") val question: String? = null,

            @Json(name = "answer") val answer: String? = null

        )

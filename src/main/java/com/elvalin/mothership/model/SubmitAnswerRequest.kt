package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The details of an answer a user has provided
 */


@JsonClass(generateAdapter = true)
data class SubmitAnswerRequest(
    @Json(name = "questionId")
		val questionId: kotlin.String? = null,
    @Json(name = "answerId")
		val answerId: kotlin.String? = null

) {

}

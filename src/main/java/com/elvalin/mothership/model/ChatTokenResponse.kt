/*
 * Response carrying a user id and a token, both nullable strings defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTokenResponse(
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "token") val token: String? = null
)

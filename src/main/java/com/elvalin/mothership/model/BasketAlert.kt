/*
 * Holds an optional alert code and message, both null when missing from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketAlert(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "message")
    val message: String? = null
)

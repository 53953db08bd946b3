/*
 * Holds an optional username and password, both null when absent from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthData(
    @Json(name = "username")
    val username: String? = null,
    @Json(name = "password")
    val password: String? = null
)

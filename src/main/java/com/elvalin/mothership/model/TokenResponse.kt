/*
 * Holds the fields of a token endpoint's JSON reply. Each property is read from the JSON key named
 * in its annotation. Every property is nullable and defaults to null, so any key may be missing
 * from the reply.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
    @Json(name = "access_token")
    val accessToken: String? = null,
    @Json(name = "scope")
    val scope: String? = null,
    @Json(name = "refresh_token")
    val refreshToken: String? = null,
    @Json(name = "id_token")
    val idToken: String? = null,
    @Json(name = "session_token")
    val sessionToken: String? = null,
    @Json(name = "expires_in")
    val expiresIn: Long? = null,
    @Json(name = "token_type")
    val tokenType: String? = null,
    @Json(name = "role")
    val role: String? = null,
    @Json(name = "loyaltySegment")
    val loyaltySegment: String? = null,
    @Json(name = "reAuthenticationDate")
    val reAuthenticationDate: Long? = null,
)

/*
 * Models an account's access-token payload in two shapes that share one set of nullable fields, so
 * callers can read either one through the base type. The two shapes differ only in the JSON key
 * used for segment and in how sessionToken is held. Each shape has its own JSON adapter class
 * beside it.
 */
package com.elvalin.magic.account.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

sealed class AccessTokenData {
    /**
     * Every field is nullable, and every constructor parameter of both variants defaults to null,
     * so an empty JSON object yields an instance with all fields unset.
     */
    abstract val accessToken: String?
    abstract val tokenType: String?
    abstract val sessionToken: String?
    abstract val refreshToken: String?
    abstract val scope: String?
    abstract val role: String?
    abstract val segment: String?
    abstract val expiresIn: Long?
    abstract val reAuthenticationDate: Long?

    @JsonClass(generateAdapter = true)
    data class Legacy(
        @Json(name = "access_token") override val accessToken: String? = null,
        @Json(name = "token_type") override val tokenType: String? = null,
        @Json(name = "refresh_token") override val refreshToken: String? = null,
        @Json(name = "scope") override val scope: String? = null,
        @Json(name = "role") override val role: String? = null,
        @Json(name = "segment") override val segment: String? = null,
        @Json(name = "expires_in") override val expiresIn: Long? = null,
        @Json(name = "reAuthenticationDate") override val reAuthenticationDate: Long? = null,
    ) : AccessTokenData() {
        // Legacy carries no session token: the getter always returns null, and its adapter neither
        // reads nor writes one.
        override val sessionToken: String?
            get() = null
    }

    @JsonClass(generateAdapter = true)
    data class Cognito(
        @Json(name = "access_token") override val accessToken: String? = null,
        @Json(name = "token_type") override val tokenType: String? = null,
        @Transient override val sessionToken: String? = null,
        @Json(name = "refresh_token") override val refreshToken: String? = null,
        @Json(name = "scope") override val scope: String? = null,
        @Json(name = "role") override val role: String? = null,
        @Json(name = "loyaltySegment") override val segment: String? = null,
        @Json(name = "expires_in") override val expiresIn: Long? = null,
        @Json(name = "reAuthenticationDate") override val reAuthenticationDate: Long? = null,
    ) : AccessTokenData()
}

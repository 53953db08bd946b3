package com.elvalin.magic.view.web.cookie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds this type's adapter by this name, with '$' turned into '_'.
 */
@JsonClass(generateAdapter = true)
data class `AccessTokenCookieHandler$CognitoRefreshToken` (@Json(name = "refresh_token") val refreshToken: String?) {
    // The string form carries only the inner class name.
    override fun toString(): String = "CognitoRefreshToken(refreshToken=$refreshToken)"
    /** The web view controller reads the token by this name. */
    val token: String? get() = refreshToken
}

package com.elvalin.magic.view.web.cookie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds this type's adapter by this name, with '$' turned into '_'.
 */
@JsonClass(generateAdapter = true)
data class `AccessTokenCookieHandler$CognitoSessionToken` (@Json(name = "session_token") val sessionToken: String?) {
    // The string form carries only the inner class name.
    override fun toString(): String = "CognitoSessionToken(sessionToken=$sessionToken)"
    /** The web view controller reads the token by this name. */
    val token: String? get() = sessionToken
}

package com.elvalin.magic.view.web.cookie

import com.elvalin.magic.account.domain.AccessTokenData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Turns the access token into the web shop's token cookies (CT-TOKEN, CT-SESSION-TOKEN,
 * CT-REFRESH-TOKEN) and back, and remembers the last token written or read so that a cookie
 * holding the same token is not saved twice.
 */
class AccessTokenCookieHandler {
    private val moshi: Moshi = Moshi.Builder().build()

    val legacyTokenAdapter: JsonAdapter<AccessTokenData.Legacy> by lazy { moshi.adapter(AccessTokenData.Legacy::class.java) }
    val cognitoTokenAdapter: JsonAdapter<AccessTokenData.Cognito> by lazy { moshi.adapter(AccessTokenData.Cognito::class.java) }
    val sessionTokenAdapter: JsonAdapter<`AccessTokenCookieHandler$CognitoSessionToken`> by lazy {
        moshi.adapter(`AccessTokenCookieHandler$CognitoSessionToken`::class.java)
    }
    val refreshTokenAdapter: JsonAdapter<`AccessTokenCookieHandler$CognitoRefreshToken`> by lazy {
        moshi.adapter(`AccessTokenCookieHandler$CognitoRefreshToken`::class.java)
    }

    // The same adapters under the names the cookie writer reads them by.
    val writer: Lazy<JsonAdapter<AccessTokenData.Legacy>> = lazy { legacyTokenAdapter }
    val headerBuilder: Lazy<JsonAdapter<AccessTokenData.Cognito>> = lazy { cognitoTokenAdapter }
    val responseParser: Lazy<JsonAdapter<`AccessTokenCookieHandler$CognitoSessionToken`>> = lazy { sessionTokenAdapter }
    val profile: Lazy<JsonAdapter<`AccessTokenCookieHandler$CognitoRefreshToken`>> = lazy { refreshTokenAdapter }

    /** The token last written into the cookies. */
    var store: AccessTokenData? = null

    /** The token last saved from the cookies (or written into them). */
    var state: AccessTokenData? = null

    /**
     * Hands a token read from the cookies to saver unless it is null or the one already known;
     * returns whether it was handed on.
     */
    fun saveToken(token: AccessTokenData?, saver: (AccessTokenData?) -> Unit): Boolean {
        if (token == null || token == state) return false
        state = token
        store = token
        saver(token)
        return true
    }

    companion object {
        /**
         * "name=<url-encoded json>; path=/<storePath>; secure"; with no storePath the cookie is for
         * every path.
         */
        @JvmStatic
        fun buildCookie(name: String, json: String, storePath: String?): String {
            val value = URLEncoder.encode(json, "utf-8")
            val path = if (storePath == null) "/" else "/$storePath"
            return "$name=$value; path=$path; secure"
        }

        /** The decoded value of a "name=value" cookie. */
        @JvmStatic
        fun cookieValue(cookie: String): String = URLDecoder.decode(cookie.substringAfter("="), "utf-8")
    }
}

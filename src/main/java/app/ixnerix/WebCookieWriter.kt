/*
 * Writes authentication and tracking cookies for the shop origin into the WebView's CookieManager.
 * setCookies collects cookies from the account's token data and from an optional tracking pair,
 * then expires the existing token cookies. It then sets each new cookie with a CookieSetCallback,
 * and all the callbacks share one success flag and one counter, so onComplete runs once after
 * every write has answered. Building the token cookies also records the token data on the shared
 * TokenCookieParser. The method returns the store page URL only when at least one cookie was
 * built.
 */
package app.ixnerix

import account.model.AuthResult
import account.model.TokenResult
import android.webkit.CookieManager
import app.cookie.TokenCookieParser
import app.util2.AppUtils
import com.elvalin.magic.account.domain.AccessTokenData
import com.elvalin.magic.view.web.MagicWebview
import com.elvalin.magic.view.web.cookie.`AccessTokenCookieHandler$CognitoRefreshToken` as CognitoRefreshToken
import com.elvalin.magic.view.web.cookie.`AccessTokenCookieHandler$CognitoSessionToken` as CognitoSessionToken
import java.net.URLEncoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

class WebCookieWriter(webView: MagicWebview) {
    val cookieManager: CookieManager
    val tokenStore: TokenCookieParser
    /**
     * This is an alias for tokenStore, so both names reach the same parser instance.
     */
    val tokenParser: TokenCookieParser get() = tokenStore

    companion object {
        @JvmField
        val cookieFactory = AppUtils(22)
    }

    init {
        this.cookieManager = CookieManager.getInstance()
        this.tokenStore = TokenCookieParser()
        // Lets this WebView send and receive third-party cookies; this is set once for each
        // writer.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

    /**
     * Returns null when neither token nor tracking cookies were built, for example for a non-token
     * account with no tracking pair. In that case existing cookies are left alone and onComplete
     * is never called.
     */
    suspend fun setCookies(
        storePath: String,
        account: AuthResult,
        tracking: Pair<String, String>?,
        onComplete: (Boolean) -> Unit
    ): String? {
        val cookies = ArrayList<String>()
        val tokens: List<String>? = buildTokenCookies(storePath, account)
        if (tokens != null) {
            cookies.addAll(tokens)
        }

        val trackingCookie = createCookie(tracking, storePath)
        if (trackingCookie != null) {
            cookies.add(trackingCookie)
        }

        if (cookies.isEmpty()) {
            return null
        }

        // Old token cookies are expired and flushed before the new ones are written. This means a
        // session or refresh cookie that is missing from the new set does not survive from an
        // earlier login.
        removeTokenCookies()
        val successFlag = Ref.BooleanRef()
        successFlag.element = true
        // The counter starts at 0 and every callback shares it. With three cookies, the third
        // reply brings it to 3, the list size, and onComplete receives false if any reply failed.
        val pendingCount = Ref.IntRef()
        for (c in cookies) {
            cookieManager.setCookie(
                "https://www.shop.example",
                c,
                CookieSetCallback(successFlag, pendingCount, c, cookies, onComplete)
            )
        }
        cookieManager.flush()
        // Returned before the asynchronous writes report back, so the cookies may not yet be
        // stored when the caller uses the URL.
        return "https://www.shop.example" + "/" + storePath
    }

    /**
     * Only a TokenResult holding Legacy or Cognito data yields cookies. Legacy always gives the
     * store and token cookies. Cognito gives the store cookie plus whichever token, session and
     * refresh cookies could be built.
     */
    private fun buildTokenCookies(storePath: String, account: AuthResult): List<String>? {
        if (account is TokenResult) {
            when (val data = account.tokenData) {
                is AccessTokenData.Legacy -> {
                    val tokenJson = this.tokenStore.writer.value
                        .toJson(data)!!
                    val tokenCookie = TokenCookieParser.buildCookie(
                        "CT-TOKEN",
                        tokenJson,
                        storePath
                    )
                    val storeCookie =
                        "CT-STORE=" + storePath
                    // Both tokenStore fields are overwritten with the same data before the list is
                    // returned.
                    this.tokenStore.store = data
                    this.tokenStore.state = data
                    return listOf(storeCookie, tokenCookie)
                }

                is AccessTokenData.Cognito -> {
                    val tokenJson = this.tokenStore.headerBuilder.value
                        .toJson(data)
                    val tokenCookie = if (tokenJson != null)
                        TokenCookieParser.buildCookie(
                            "CT-TOKEN",
                            tokenJson,
                            storePath
                        )
                    else
                        null
                    // A missing session or refresh token leaves that cookie out, because
                    // listOfNotNull drops nulls.
                    val sessionTokenJson: String? =
                        if (data.sessionToken != null)
                            this.tokenStore.responseParser.value.toJson(
                                CognitoSessionToken(data.sessionToken)
                            )
                        else
                            null
                    val sessionCookie: String? =
                        if (sessionTokenJson != null)
                            TokenCookieParser.buildCookie(
                                "CT-SESSION-TOKEN",
                                sessionTokenJson,
                                storePath
                            )
                        else
                            null
                    val refreshTokenJson: String? =
                        if (data.refreshToken != null)
                            this.tokenStore.profile.value.toJson(
                                CognitoRefreshToken(data.refreshToken)
                            )
                        else
                            null
                    val refreshCookie: String? =
                        if (refreshTokenJson != null)
                            // Passes null instead of storePath, unlike every other token cookie.
                            TokenCookieParser.buildCookie(
                                "CT-REFRESH-TOKEN",
                                refreshTokenJson,
                                null
                            )
                        else
                            null
                    val storeCookie =
                        "CT-STORE=" + storePath
                    this.tokenStore.store = data
                    this.tokenStore.state = data
                    return listOfNotNull(storeCookie, tokenCookie, sessionCookie, refreshCookie)
                }

                else -> return null
            }
        } else {
            return null
        }
    }

    /**
     * Both the name and the value must be non-blank. The value is URL-encoded, so the pair (ref, a
     * b) with storePath de gives ref=a+b; path=/de; secure.
     */
    private fun createCookie(tracking: Pair<String, String>?, storePath: String): String? {
        if (tracking != null) {
            AppLogger.instance.log("createCookie: " + tracking)
            if (!tracking.first.isBlank() && !tracking.second.isBlank()) {
                val cookieValue = URLEncoder.encode(tracking.second, "utf-8")
                return tracking.first + "=" + cookieValue + ";" + " path=/" + storePath + ";" + " secure"
            }
        }
        return null
    }

    private suspend fun removeTokenCookies() {
        // getCookie returns name=value pairs joined by a semicolon and a space, or null when there
        // are none. Matching is by prefix, so any name that begins with one of the three is also
        // expired, while CT-STORE is kept.
        val existing = cookieManager.getCookie("https://www.shop.example")
        val tokenCookies = existing?.split("; ")?.filter { x ->
            x.isNotBlank() && (x.startsWith("CT-TOKEN") || x.startsWith("CT-REFRESH-TOKEN") || x.startsWith("CT-SESSION-TOKEN"))
        }
        if (tokenCookies != null) {
            for (c in tokenCookies) {
                // An empty value with Max-Age=0 makes the cookie expire at once; for example,
                // CT-TOKEN=abc becomes CT-TOKEN=; Max-Age=0.
                val replacement = c.substringBefore("=") + "=; Max-Age=0"
                // Only the cookie name is logged, the value holds a token
                AppLogger.instance.log(
                    "removeCookieToken: https://www.shop.example - replacing " + c.substringBefore("=") + " by " + replacement
                )
                cookieManager.setCookie("https://www.shop.example", replacement)
            }
        }
        // The flush runs on the IO dispatcher, so the caller suspends until the removals are
        // persisted and only then sets the new cookies.
        withContext(Dispatchers.IO) {
            cookieManager.flush()
        }
    }
}

package app.ixnerix

import account.model.TokenResult
import android.webkit.CookieManager
import app.cookie.TokenCookieParser
import com.elvalin.magic.account.domain.AccessTokenData
import com.elvalin.magic.view.web.MagicWebview
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The web page's sign-in: before a page loads, the signed-in user's token goes into the shop
 * origin's cookies (CT-STORE, CT-TOKEN, CT-SESSION-TOKEN, CT-REFRESH-TOKEN) and the page URL is the
 * store's. (Entered at the cookie writer: the web screens wait on the app shell.)
 */
@RunWith(RobolectricTestRunner::class)
class WebCookieWriterTest {
    private val webView = MagicWebview(RuntimeEnvironment.getApplication(), null)

    private fun cookies(): Map<String, String> =
        CookieManager.getInstance().getCookie("https://www.shop.example").orEmpty().split("; ")
            .filter { it.contains('=') }
            .associate { it.substringBefore('=') to it.substringAfter('=') }

    @Test
    fun signedInTokenBecomesTheShopCookies() {
        val writer = WebCookieWriter(webView)
        val token = AccessTokenData.Cognito(accessToken = "acc-1", sessionToken = "sess-1", refreshToken = "ref-1", expiresIn = 3600)
        val results = mutableListOf<Boolean>()

        val url = runBlocking { writer.setCookies("uk", TokenResult(token), "utm_source" to "app web", results::add) }

        assertEquals("https://www.shop.example/uk", url)
        assertEquals(listOf(true), results)
        val jar = cookies()
        assertEquals("uk", jar["CT-STORE"])
        assertEquals("app+web", jar["utm_source"])
        val tokenJson = JSONObject(TokenCookieParser.cookieValue("CT-TOKEN=" + jar["CT-TOKEN"]))
        assertEquals("acc-1", tokenJson.getString("access_token"))
        assertEquals("ref-1", tokenJson.getString("refresh_token"))
        assertEquals("sess-1", JSONObject(TokenCookieParser.cookieValue("x=" + jar["CT-SESSION-TOKEN"])).getString("session_token"))
        assertEquals("ref-1", JSONObject(TokenCookieParser.cookieValue("x=" + jar["CT-REFRESH-TOKEN"])).getString("refresh_token"))
    }

    @Test
    fun legacyTokenExpiresTheEarlierSessionAndRefreshCookies() {
        val writer = WebCookieWriter(webView)
        runBlocking {
            writer.setCookies("uk", TokenResult(AccessTokenData.Cognito(accessToken = "a", sessionToken = "s", refreshToken = "r")), null) {}
            writer.setCookies("fr", TokenResult(AccessTokenData.Legacy(accessToken = "legacy")), null) {}
        }

        val jar = cookies()
        assertEquals("fr", jar["CT-STORE"])
        assertEquals("legacy", JSONObject(TokenCookieParser.cookieValue("x=" + jar["CT-TOKEN"])).getString("access_token"))
        assertTrue(jar["CT-SESSION-TOKEN"].isNullOrEmpty())
        assertTrue(jar["CT-REFRESH-TOKEN"].isNullOrEmpty())
    }

    @Test
    fun signedOutWithoutTrackingSetsNothingAndLoadsNothing() {
        val writer = WebCookieWriter(webView)
        var called = false

        val url = runBlocking { writer.setCookies("uk", TokenResult(null), "utm_source" to " ") { called = true } }

        assertNull(url)
        assertEquals(false, called)
        assertNull(cookies()["CT-STORE"])
    }
}

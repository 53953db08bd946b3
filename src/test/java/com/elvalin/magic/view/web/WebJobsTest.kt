/*
 * Launches the whole app past onboarding against local replacement servers, opens web tabs and
 * plays the shop page's part by hand. The page writes cookies or calls the JavaScript bridges and
 * message listener, then the test polls until the app's repositories, badge, navigation or cookie
 * jar show the effect. The cookie jar is the channel both ways: the app writes its session into it
 * before a page loads, and reads the page's tokens back from it. Every test starts from
 * launchOnboarded and relies on the teardown to reset the shared client, properties and recorded
 * vendor calls.
 */
package com.elvalin.magic.view.web

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.webkit.WebViewCompat
import app.api2.ShopApi
import app.di.AccountBottomSheetFragment
import app.di.AppComponent
import app.featureflags.FeatureFlagLoader
import app.featureflags.FeatureFlagsRepository
import app.magic.activity.bottomNavView
import app.onboarding.OnBoardingStep
import app.shop3.SessionViewModel
import app.solrorex.WebJsBridge
import app.solrorex.WebViewBridge
import app.webview.ActivityWebFragment
import app.shop.search.BaseWebViewFragment
import androidx.fragment.app.Fragment
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.baseApplication.BaseApplication
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServers
import standin.VendorCalls

/**
 * The in-app web pages from the program's start: a web tab loads its page with the
 * app's cookies, and the page's script is played by calling the bridges as the page would.
 */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    /**
     * Cast on each access, so it always reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    /**
     * Clears every process-wide setting a test may change, so the next launch builds a new client
     * against new servers.
     */
    @After
    fun stop() {
        System.clearProperty("standin.optimizely.settings")
        System.clearProperty("standin.webview.features")
        VendorCalls.clear()
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    /**
     * Uses the default flags, so delegated auth is off and the page holds only the public token.
     */
    @Test
    fun aWebTabLoadsItsPageWithTheAppsCookiesAndReadsRefreshedTokensBack() {
        val activity = launchOnboarded()
        val webView = openTab(activity, R.id.basket_nav).getWebview()

        // The tab's URL carries the app context and platform query that the page expects.
        assertEquals("https://www.shop.example/uk/basket?context=app&platform=android", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.userAgentString.endsWith(" CTWebViewApp ${app.getString(R.string.android_app)}/1.47.0"))
        assertEquals("uk", cookies()["CT-STORE"])
        // Before sign-in, the token cookie holds a public role, not a customer.
        assertEquals("PUBLIC", JSONObject(cookies()["CT-TOKEN"]!!).getString("role"))
        assertEquals(false, JSONObject(cookies()["CT-WEBVIEW-CONFIGURATION"]!!).getBoolean("isDelegatedAuthSupported"))
        // A link outside the shop's domains is not taken over by the app: it opens in the web view.
        assertEquals(false, shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://elsewhere.example/")))

        // The page signs in and writes its token cookies; the app takes the token as its own.
        val page = pageSignIn(webView)
        // takeIf turns any other token into null, so waitFor keeps polling until the app's token
        // is the page's and not the older public one.
        assertEquals(page.getString("access_token"), waitFor { accessToken(activity)?.takeIf { it == page.getString("access_token") } })

        // The next web screen gets the app's session in the token, session and refresh cookies.
        CookieManager.getInstance().removeAllCookies(null)
        // With the jar emptied, every cookie read next must have been written by the app when the
        // tab opened.
        openTab(activity, R.id.wishlist_nav)
        val cookies = cookies()
        assertEquals(page.getString("access_token"), JSONObject(cookies["CT-TOKEN"]!!).getString("access_token"))
        assertEquals(page.getString("session_token"), JSONObject(cookies["CT-SESSION-TOKEN"]!!).getString("session_token"))
        assertEquals(page.getString("refresh_token"), JSONObject(cookies["CT-REFRESH-TOKEN"]!!).getString("refresh_token"))
    }

    /** What the shop's page does when the customer signs in on it: its token goes into the cookies. */
    private fun pageSignIn(webView: android.webkit.WebView): JSONObject {
        // Signs in with the public token as bearer; the answer holds access, session and refresh
        // tokens together.
        val token = JSONObject(call("POST", "auth-service/uk/login", """{"username":"ada@shop.example","password":"Glow2024"}""", JSONObject(cookies()["CT-TOKEN"]!!)))
        val cookies = CookieManager.getInstance()
        // Values are URL-encoded JSON on the shop's path, the form that cookies() decodes.
        fun set(name: String, json: JSONObject) = cookies.setCookie("https://www.shop.example", name + "=" + java.net.URLEncoder.encode(json.toString(), "utf-8") + "; path=/uk")
        set("CT-TOKEN", JSONObject(token.toString()).apply { remove("refresh_token"); remove("session_token") })
        set("CT-SESSION-TOKEN", JSONObject().put("session_token", token.getString("session_token")))
        set("CT-REFRESH-TOKEN", JSONObject().put("refresh_token", token.getString("refresh_token")))
        // Telling the client that a page resource loaded gives the app its moment to read the
        // cookies just written.
        shadowOf(webView).webViewClient.onLoadResource(webView, "https://www.shop.example/uk/app.js")
        idle()
        // The full login answer is returned, so callers can compare all three tokens.
        return token
    }

    @Test
    fun theShopBridgeReachesTheBadgeAndTheAnalytics() {
        // Analytics consent is saved first; without it the vendor events checked below would not
        // be recorded.
        val activity = launchOnboarded(analytics = true)
        val web = openTab(activity, R.id.basket_nav)
        // The page reaches this bridge under the JavaScript name it was registered with.
        val bridge = shadowOf(web.getWebview()).getJavascriptInterface("Android_common") as WebJsBridge

        bridge.onPageView("{}")
        bridge.onProductDetailsView("""{"item_id":"LIP-PT-01"}""")
        bridge.onCartAdd("""{"items":[{"item_id":"LIP-PT-01","quantity":1}]}""")
        bridge.onCartUpdate("""{"items":[{"item_id":"LIP-WN-02","quantity":2}]}""")
        // The page put one product in the bag on the server, then tells the app.
        pageAddsToBag("LIP-PT-01")
        // The bag already holds one item on the server, so the app's re-read gives a count of 1.
        bridge.onBagChange("{}")
        idle()
        // The badge is polled because the bag is read off the main thread.
        assertEquals("1", waitFor { activity.binding.bottomNavView.getBadge(R.id.basket_nav)?.badgeText?.takeIf { it == "1" } })
        // The events go to Braze each on its own coroutine, so in any order.
        val braze = VendorCalls.of("braze").filter { it.name == "logCustomEvent" }.map { it.args[0] to JSONObject(it.args[1] as String).opt("fe_sku") }
        // Each event name is paired with its product code, or null where the event has none, as
        // with page_view; a set ignores the order.
        assertEquals(setOf("page_view" to null, "fe_view category" to "LIP-PT-01", "fe_add_to_cart" to "LIP-PT-01", "fe_update_cart" to "LIP-WN-02"), braze.toSet())

        // Signed in on the page, the customer likes a product there: the app reads the wishlist again.
        pageSignIn(web.getWebview())
        // The product is liked on the server directly, as the page would do it, before the bridge
        // reports the change.
        call("PUT", "api/resources/uk/wishlist/LIP-WN-02", "{}", JSONObject(cookies()["CT-TOKEN"]!!))
        bridge.onWishlistChange("{}")
        idle()
        // takeIf { it } turns false into null, so the wait goes on until the wishlist has been
        // read again.
        assertTrue(waitFor { wishlisted(activity, "LIP-WN-02").takeIf { it } })

        bridge.onOrderComplete("""{"transaction_id":"T-1","currency":"GBP","value":20.5,"items":[{"item_id":"LIP-PT-01","item_name":"Lip","item_category":"lips","price":20.5,"quantity":1}]}""")
        idle()
        val purchase = waitFor { Xc.a_2.a().a.events.lastOrNull { it.first == "purchase" }?.second }
        // The transaction id and value pass through from the bridge's JSON unchanged; a delta of
        // 0.0 requires exactly 20.5.
        assertEquals("T-1", purchase.getString("transaction_id"))
        assertEquals(20.5, purchase.getDouble("value"), 0.0)
        // The purchase also reaches the vendor calls as its own custom event.
        assertTrue(VendorCalls.of("braze").any { it.name == "logCustomEvent" && it.args[0] == "fe_purchase" })
    }

    @Test
    fun theAuthBridgeShowsTheLoginSheetRefreshesTheTokenAndOpensAccountCreation() {
        // Turns on the delegated-auth flag before launch, so the configuration cookie and the auth
        // bridge reflect it.
        val activity = launchOnboarded(delegatedAuth = true)
        val web = openTab(activity, R.id.basket_nav)
        pageSignIn(web.getWebview())
        // Waits until the signed-in user, with an email, is stored; the login sheet takes its
        // email from there.
        waitFor { runBlocking { vm(activity).userDataStoreRepository.observeUser().first() }?.email }
        val bridge = shadowOf(web.getWebview()).getJavascriptInterface("Android_auth") as WebViewBridge
        assertEquals(true, JSONObject(cookies()["CT-WEBVIEW-CONFIGURATION"]!!).getBoolean("isDelegatedAuthSupported"))

        // A login request opens the account sheet in the web screen's own fragment manager.
        bridge.inlineLoginRequest("""{"url":"https://www.shop.example/uk/checkout"}""")
        idle()
        // safe-cast makes the wait continue until the sheet has actually been added.
        val login = waitFor { web.parentFragmentManager.fragments.lastOrNull() as? AccountBottomSheetFragment }
        assertEquals("ada@shop.example", login.arguments!!.getString("CT_USER_EMAIL"))
        login.dismiss()
        idle()

        // The page asks for a token: the app's session goes back into the cookies.
        val session = (runBlocking { vm(activity).getAuthResult() } as account.model.TokenResult).tokenData!!
        // Emptying the jar means the wait below can only end once tokenRequest has written the
        // cookies again.
        CookieManager.getInstance().removeAllCookies(null)
        bridge.tokenRequest(null)
        idle()
        assertEquals(session.accessToken, JSONObject(waitFor { cookieOrNull("CT-TOKEN") }).getString("access_token"))
        assertEquals(session.sessionToken, JSONObject(cookies()["CT-SESSION-TOKEN"]!!).getString("session_token"))
        // After writing the cookies, the app tells the page through this script call.
        assertEquals("window.auth.notifyWebViewOfCookieChange();", shadowOf(web.getWebview()).lastEvaluatedJavascript)

        bridge.inlineAccountCreationRequest("""{"email":"new@user.example","firstName":"Ana"}""")
        idle()
        // The dismissed sheet may still be the last fragment, so only a different instance counts
        // as the account-creation sheet.
        val create = waitFor { (web.parentFragmentManager.fragments.lastOrNull() as? AccountBottomSheetFragment)?.takeIf { it !== login } }
        val data = create.arguments!!.getParcelable<com.elvalin.magic.baseApplication.BottomSheetInitData>("data")!!
        // The new sheet opens the account-creation graph with the email from the request already
        // filled in.
        assertEquals(account.navigation.Destination.CREATE_ACCOUNT, data.graph)
        assertEquals("new@user.example", data.accountDetails!!.email)
    }

    @Test
    fun liveShoppingMessagesFromAnAllowedOriginRefreshTheBagAndWishlistOthersAreIgnored() {
        // A WebView that delivers page messages to the app's listener (WebViewCompat).
        System.setProperty("standin.webview.features", "WEB_MESSAGE_LISTENER")
        // The bag and the wishlist are changed on the server before any message arrives, so only
        // the sender's origin decides whether the app refreshes them.
        val activity = launchOnboarded()
        val webView = openTab(activity, R.id.basket_nav).getWebview()
        pageSignIn(webView)
        // The live show puts a product in the bag and likes another, on the server.
        pageAddsToBag("LIP-PT-01")
        call("PUT", "api/resources/uk/wishlist/LIP-WN-02", "{}", JSONObject(cookies()["CT-TOKEN"]!!))
        val messages = listOf(
            """{"target":"cart","action":"add-to-cart","numberOfItem":1,"success":true}""",
            """{"target":"carousel.item","action":"like.grant","sender":"lisa","additional":{"id":"LIP-WN-02"},"first":false}""",
        )
        fun postFrom(origin: String) {
            // The same two messages are sent each time, posted on the listener's name with the
            // origin given.
            messages.forEach { WebViewCompat.postFromPage(webView, "MessageFromLiSA", it, Uri.parse(origin)) }
            idle()
        }

        postFrom("https://evil.example")
        // Read at once, not polled: a message from a refused origin must leave the badge at 0.
        assertEquals("0", activity.binding.bottomNavView.getBadge(R.id.basket_nav)?.badgeText)
        assertFalse(wishlisted(activity, "LIP-WN-02"))

        // The same messages from this origin make the app read the bag and wishlist again.
        postFrom("https://show.loveslisa.tech")
        assertEquals("1", waitFor { activity.binding.bottomNavView.getBadge(R.id.basket_nav)?.badgeText?.takeIf { it == "1" } })
        assertTrue(waitFor { wishlisted(activity, "LIP-WN-02").takeIf { it } })
    }

    /** Whether the app's wishlist, as its screens observe it, holds [sku] now. */
    private fun wishlisted(activity: MagicBaseActivity, sku: String) = runBlocking {
        // If the flow gives nothing within 200 ms the result is null, items become empty and the
        // answer is false, so a caller's wait simply keeps polling.
        withTimeoutOrNull(200) { vm(activity).wishlistRepository.observeWishlist("uk").first() }
    }?.items.orEmpty().any { it.product?.sku == sku }

    /**
     * Gives null unless the session is a token result, so it can drive waitFor.
     */
    private fun accessToken(activity: MagicBaseActivity) =
        (runBlocking { vm(activity).getAuthResult() } as? account.model.TokenResult)?.tokenData?.accessToken

    /** Lets the main looper run until [what] gives a value (the app's work goes on other threads too). */
    private fun <T : Any> waitFor(what: () -> T?): T {
        // Polls for up to 10 s, with each idle round taking at least 300 ms of sleep.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            what()?.let { return it }
            idle()
        }
        // One last try after the deadline; a null here throws, which is how a timed-out wait fails
        // the test.
        return what()!!
    }

    /**
     * Null when the jar is empty or lacks the name; cookies() itself would throw on an empty jar.
     */
    private fun cookieOrNull(name: String) = CookieManager.getInstance().getCookie("https://www.shop.example/uk")?.let { cookies()[name] }

    /**
     * Two cases follow: an ordinary page, which back leaves through the web history, and the order
     * confirmation, which back resets to the bag.
     */
    @Test
    fun eachNewPageIsABackStackEntryAndBackGoesToThePreviousPage() {
        val activity = launchOnboarded()
        val nav = activity.navController!!
        val webView = openTab(activity, R.id.wishlist_nav).getWebview()
        // Kept so the check after back can compare the web history's current page with it.
        val wishlist = shadowOf(webView).lastLoadedUrl
        follow(webView, "https://www.shop.example/uk/p/lip-paint")
        assertEquals(R.id.webPageFragment, nav.currentDestination!!.id)
        assertEquals("https://www.shop.example/uk/p/lip-paint", nav.currentBackStackEntry!!.arguments!!.getString("url"))

        // One back press must both pop the nav destination and step the web view back once.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.tab_wishlist_destination, nav.currentDestination!!.id)
        assertEquals(wishlist, webView.copyBackForwardList().currentItem!!.url)
        assertEquals(1, shadowOf(webView).goBackInvocations)

        // Back from the order confirmation does not return into the checkout: the bag starts again.
        val basket = openTab(activity, R.id.basket_nav).getWebview()
        follow(basket, "https://www.shop.example/uk/checkout/order-confirmation")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // No goBack here: the bag's start page is loaded again and the history cleared, so the
        // checkout cannot be reached by going back.
        assertEquals(0, shadowOf(basket).goBackInvocations)
        assertEquals("https://www.shop.example/uk/basket?context=app&platform=android", shadowOf(basket).lastLoadedUrl)
        assertTrue(shadowOf(basket).wasClearHistoryCalled())
    }

    /** The customer follows a link on the page: the web view asks its client, then loads the page. */
    private fun follow(webView: android.webkit.WebView, url: String) {
        val shadow = shadowOf(webView)
        // The shadow keeps no history from loads, so an empty history first gets the tab's page;
        // after following, it holds two entries with the new page current.
        if (webView.copyBackForwardList().size == 0) shadow.pushEntryToHistory(shadow.lastLoadedUrl)
        // The client must leave shop links in the web view; true would mean the app took the link
        // over.
        assertEquals(false, shadow.webViewClient.shouldOverrideUrlLoading(webView, request(url)))
        webView.loadUrl(url)
        shadow.pushEntryToHistory(url)
        // The callbacks are called by hand in the order a real load makes them; the nav checks
        // after follow depend on them.
        shadow.webViewClient.onPageStarted(webView, url, null)
        shadow.webViewClient.onPageFinished(webView, url)
        idle()
    }

    /**
     * Built like a tap on a link: main frame, with a gesture, not a redirect, GET with no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The shop's cookies as the web view holds them, by name, decoded. */
    private fun cookies(): Map<String, String> =
        CookieManager.getInstance().getCookie("https://www.shop.example/uk")!!.split("; ")
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "utf-8") }

    /** The page adds [sku] to the bag of the session its cookies hold. */
    private fun pageAddsToBag(sku: String) = call("POST", "api/resources/uk/basket/$sku", """{"quantity":1}""", JSONObject(cookies()["CT-TOKEN"]!!))

    /** A call the page makes to the backend. */
    private fun call(method: String, path: String, body: String, token: JSONObject?): String {
        // The trailing slash is removed so the base and the path join with exactly one slash.
        val connection = URL(System.getProperty(ReplacementServers.API_URL).removeSuffix("/") + "/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // A null token sends the call without an Authorization header.
        token?.let { connection.setRequestProperty("Authorization", "Bearer " + it.getString("access_token")) }
        // doOutput makes the connection send the body, even for PUT.
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Reading the input stream throws for an error status, so a failed backend call fails the
        // test at this point.
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * The cast fails unless the activity's view model is a session view model.
     */
    private fun vm(activity: MagicBaseActivity) = activity.shopViewModel as SessionViewModel

    /** Taps [tab] and gives the web screen it shows. */
    private fun openTab(activity: MagicBaseActivity, tab: Int): Fragment {
        // Clicking the item's view goes through the bottom navigation as a tap would.
        activity.binding.bottomNavView.findViewById<View>(tab)!!.performClick()
        idle()
        // The last visible child is the screen of the selected tab; tabs left earlier may still be
        // attached but hidden.
        return activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last { it.isVisible }
    }

    /**
     * Anything other than these two web fragment types throws a ClassCastException.
     */
    private fun Fragment.getWebview(): MagicWebview = (this as? ActivityWebFragment)?.getWebview() ?: (this as BaseWebViewFragment).webView

    private fun idle() {
        // Several drains with sleeps in between let work on other threads post results for the
        // next drain to run.
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun launchOnboarded(analytics: Boolean = false, delegatedAuth: Boolean = false): MagicBaseActivity {
        // Reset before the servers start, so the client made during launch goes to the new
        // servers.
        ShopApi.instance = null
        ReplacementServers.start()
        val settings = (app.component() as AppComponent).settingsRepositoryProvider.get()
        runBlocking {
            // A completed onboarding step lets the launch go straight to the main screen.
            settings.saveOnBoardingStep(OnBoardingStep.COMPLETE)
            if (analytics) settings.dataStore.edit { it[booleanPreferencesKey("dataAnalysis")] = true }
            if (delegatedAuth) {
                val flags = FeatureFlagsRepository(app)
                // Waits up to 10 s, or throws, until the flag preferences hold this key, before
                // the file with the flag enabled is loaded.
                withTimeout(10_000) { flags.observePreferences().first { it[booleanPreferencesKey("app_delegated_auth")] != null } }
                val file = File(app.filesDir, "optimizely.json")
                file.writeText("""{"flags":{"app_delegated_auth":{"enabled":true}}}""")
                // The loader reads its settings from the file named by this property, which the
                // teardown clears.
                System.setProperty("standin.optimizely.settings", file.path)
                FeatureFlagLoader(app.optimizelyManager).load()
            }
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup().get()
        // Drains the launch's start-up work so the bottom navigation and the first tab are ready.
        idle()
        return activity
    }
}

package com.elvalin.magic.view.web

import com.elvalin.magic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A web page is shown in the app's web view: it identifies itself to the shop with the app's user
 * agent, runs scripts, and every URL it loads passes the view's link interceptors first.
 * (Entered at the web view: the web screens wait on the app shell.)
 */
@RunWith(RobolectricTestRunner::class)
class MagicWebviewTest {
    @Test
    fun pageLoadsWithTheAppUserAgentThroughTheInterceptors() {
        val context = RuntimeEnvironment.getApplication()
        val webView = MagicWebview(context, null)
        webView.interceptors.add { url -> "$url?context=app" }

        webView.loadUrl("https://www.shop.example/uk")

        val brand = context.getString(R.string.android_app)
        assertTrue(webView.settings.userAgentString.endsWith(" CTWebViewApp $brand/1.47.0"))
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        assertEquals("https://www.shop.example/uk?context=app", shadowOf(webView).lastLoadedUrl)
    }
}

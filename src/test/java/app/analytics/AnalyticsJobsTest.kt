package app.analytics

import app.deeplink.AppStart.idle
import app.deeplink.AppStart.open
import app.deeplink.AppStart.prepare
import app.deeplink.AppStart.settings
import app.deeplink.AppStart.shown
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import app.solrorex.WebJsBridge
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.VendorCalls

/**
 * Analytics and attribution from the program's start: with the tracking consent given,
 * an opened link reaches Snowplow, the product page's view, product and bag events reach Braze (with
 * the product's SKU); attribution and Firebase's collection start with the consent and stop when it is
 * withdrawn.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobsTest {
    @After
    fun tearDown() = VendorCalls.clear()

    @Test
    fun productAndBagEventsReachTheTrackersAndAttributionFollowsConsent() {
        prepare(trackingConsent = true)
        val page = shown(open("https://www.shop.example/uk/product/lipstick-red"))
        // The link itself is tracked to Snowplow, as AppsFlyer found it.
        assertTrue(VendorCalls.of("snowplow").any { it.name == "track" && it.args[0].toString().contains("/deeplink/uk/product/lipstick-red") })
        assertEquals("start", VendorCalls.of("appsflyer").last { it.name == "start" || it.name == "stop" }.name)
        assertTrue(Xc.a_2.a().a.collectionEnabled)

        // The product page reports its view, its product and a bag change as the page's script does.
        fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { webView(it) }
        val bridge = shadowOf(webView(page.requireView())!!).getJavascriptInterface("Android_common") as WebJsBridge
        bridge.onPageView(null)
        bridge.onProductDetailsView("""{"item_id":"LIP-PT-01"}""")
        bridge.onCartAdd("""{"items":[{"item_id":"LIP-PT-01","quantity":1}]}""")
        idle()
        val braze = VendorCalls.of("braze").filter { it.name == "logCustomEvent" }.map { it.args[0] to it.args[1].toString() }
        assertTrue(braze.toString(), braze.any { it.first == "page_view" })
        assertTrue(braze.toString(), braze.any { it.first == "fe_view category" && it.second.contains("\"fe_sku\":\"LIP-PT-01\"") })
        assertTrue(braze.toString(), braze.any { it.first == "fe_add_to_cart" && it.second.contains("\"fe_sku\":\"LIP-PT-01\"") })

        runBlocking { settings.setBooleanSetting("dataAnalysis", false) }
        idle()
        assertEquals(listOf(true), VendorCalls.of("appsflyer").filter { it.name == "stop" }.map { it.args[0] })
        assertFalse("Firebase stops collecting", Xc.a_2.a().a.collectionEnabled)
    }
}

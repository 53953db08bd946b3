package app.deeplink

import android.content.Intent
import android.net.Uri
import app.attribution.AppsFlyerTracker
import app.deeplink.AppStart.app
import app.deeplink.persistence.DeepLinkRepository
import app.di.AppComponent
import app.featureflags.FeatureFlagsRepository
import app.deeplink.AppStart.open
import app.deeplink.AppStart.prepare
import app.deeplink.AppStart.shown
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.learn.presentation.view.LearnLandingFragment
import com.elvalin.magic.shop.presentation.view.BasketWebFragment
import com.elvalin.magic.shop.presentation.view.ShopProductListingPageFragment
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import com.elvalin.magic.shop.presentation.view.ShopProductWebFragment
import com.elvalin.magic.view.me.MeMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.VendorCalls

/**
 * Links entering the app through DeepLinkingIntentActivity, as the system resolves them: web and
 * magic:// links open their tab or screen, with or without a region, an unknown path stays on the
 * start screen; a deferred attribution link (at an installation's first launch only) and an
 * email-click link are handled.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobsTest {

    @After
    fun tearDown() {
        System.clearProperty("standin.appsflyer.deferredLink")
        VendorCalls.clear()
    }

    @Test
    fun webAndAppLinksOpenTheirScreen() {
        prepare()
        val product = shown(open("https://www.shop.example/uk/product/lipstick-red"))
        assertEquals(ShopProductWebFragment::class.java, product.javaClass)
        assertTrue(product.arguments.toString(), product.requireArguments().getString("link")!!.endsWith("/product/lipstick-red"))

        val listing = shown(open("magic://shop/productlisting/face"))
        assertEquals(ShopProductListingPageFragment::class.java, listing.javaClass)
        assertEquals("face", listing.requireArguments().getString("slug"))

        assertEquals(BasketWebFragment::class.java, shown(open("magic://basket")).javaClass)
        assertEquals(MeMainFragment::class.java, shown(open("https://www.shop.example/uk/account")).javaClass)
        assertEquals(HomeLandingFragment::class.java, shown(open("magic://home")).javaClass)
        assertEquals(ShopLandingFragment::class.java, shown(open("magic://shop")).javaClass)
        assertEquals(LearnLandingFragment::class.java, shown(open("https://www.shop.example/uk/learn")).javaClass)
        // A path no deep link names leaves the app on its start screen.
        assertEquals(HomeLandingFragment::class.java, shown(open("https://www.shop.example/uk/stores/london")).javaClass)
        // The system resolves only the schemes and hosts the app routes to it.
        assertNull(app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.shop.example/hc")), 0))
    }

    /** A calendar link (with a region) opens the home tab on that calendar. */
    @Test
    fun aCalendarLinkOpensItsCalendarTab() {
        prepare()
        val activity = open("https://www.shop.example/uk/calendar/upcoming")
        fun tabs() = (shown(activity) as? HomeLandingFragment)?.binding?.tabLayout
        AppStart.idleUntil { tabs()?.selectedTabPosition == 1 }
        val tabs = tabs()!!
        assertEquals("Upcoming", tabs.e(tabs.selectedTabPosition)!!.text.toString())
    }

    @Test
    fun aDeferredAttributionLinkOpensOnceTrackingIsAllowed() {
        System.setProperty("standin.appsflyer.deferredLink", "https://www.shop.example/uk/product/mascara")
        prepare(trackingConsent = true)
        val activity = open(null)
        AppStart.idleUntil { shown(activity) is ShopProductWebFragment }
        val product = shown(activity)
        assertTrue(VendorCalls.of("appsflyer").any { it.name == "start" })
        assertEquals(ShopProductWebFragment::class.java, product.javaClass)
        assertTrue(product.requireArguments().getString("link")!!.endsWith("/product/mascara"))

        // The installation's next launch starts attribution again (its component makes the tracker anew): no deferred link then.
        val component = AppStart.app.component() as AppComponent
        AppsFlyerTracker(AppStart.app, component.appScopeProvider.get(), AppStart.settings, component.analyticsProviderProvider.get(),
            component.deepLinkRepositoryProvider.get() as DeepLinkRepository, component.featureFlagsRepositoryProvider.get() as FeatureFlagsRepository)
        AppStart.idleUntil { VendorCalls.of("appsflyer").count { it.name == "start" } == 2 }
        assertEquals(2, VendorCalls.of("appsflyer").count { it.name == "start" })
        assertEquals(HomeLandingFragment::class.java, shown(open(null)).javaClass)
    }

    @Test
    fun anEmailClickLinkToAPageOpensTheBrowser() {
        prepare()
        val activity = open("https://www.shop.example/stores?original_link=https://link.email.beautyshop.example/c/1")
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString, browser.dataString!!.startsWith("https://www.shop.example/stores"))
    }
}

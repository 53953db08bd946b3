/*
 * Checks the app shell's bottom navigation once the launcher starts with onboarding already saved
 * as complete. Every test launches through launchOnboarded, which starts the replacement servers,
 * stores the onboarding step and builds the launcher activity, then drives the UI with clicks and
 * idle. idle drains the main looper in rounds so that work posted back from other threads also
 * runs. The tests read the result from the nav host's child fragments, the activity's fragment
 * manager, the recorded vendor calls and the tab badge. After each test the recorded calls are
 * cleared and the servers are stopped, so the next test starts from nothing.
 */
package com.elvalin.magic

import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import android.view.ViewGroup
import android.widget.TextView
import com.elvalin.magic.view.account.LoginFragment
import app.di.AccountBottomSheetFragment
import app.di.AppComponent
import app.magic.activity.bottomNavView
import app.onboarding.OnBoardingStep
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.shop.presentation.view.BasketWebFragment
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import com.elvalin.magic.shop.presentation.view.ShopProductWebFragment
import com.elvalin.magic.view.me.MeMainFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ReplacementServers
import standin.VendorCalls

/**
 * The app shell's jobs from the program's start: the launcher with onboarding done shows the
 * bottom navigation; its tabs open their screens, and the basket tab's badge shows the backend's
 * basket count.
 */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    @After
    fun stop() {
        VendorCalls.clear()
        ReplacementServers.stop()
    }

    @Test
    fun eachTabShowsItsScreen() {
        val activity = launchOnboarded().get()
        val nav = activity.binding.bottomNavView
        // linkedMapOf keeps insertion order, so the tabs are clicked in this order and the walk
        // ends on the account tab.
        val screens = linkedMapOf(
            R.id.shop_nav_glad to ShopLandingFragment::class.java,
            R.id.wishlist_nav to ShopProductWebFragment::class.java,
            R.id.basket_nav to BasketWebFragment::class.java,
            R.id.home_nav_glad to HomeLandingFragment::class.java,
            R.id.account_nav to MeMainFragment::class.java,
        )
        for ((tab, screen) in screens) {
            // The `!!` fails at once if the menu has no view for this id.
            nav.findViewById<View>(tab)!!.performClick()
            idle()
            assertEquals(tab, nav.selectedItemId)
            // The screen on show is taken as the last visible child of the nav host, because a
            // screen added later sits after earlier ones in the list.
            val shown = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
                .childFragmentManager.fragments.last { it.isVisible }
            assertEquals(screen, shown.javaClass)
        }
    }

    @Test
    fun tappingATabSendsTheTabEventToSnowplow() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val settings = (app.component() as AppComponent).settingsRepositoryProvider.get()
        // The dataAnalysis preference is stored before the launch, so the activity starts with it
        // already set.
        runBlocking { settings.dataStore.edit { it[booleanPreferencesKey("dataAnalysis")] = true } }
        val activity = launchOnboarded().get()
        // Calls recorded during start-up are dropped here, so only the calls made by the tap are
        // searched.
        VendorCalls.clear()

        activity.binding.bottomNavView.findViewById<View>(R.id.shop_nav_glad)!!.performClick()
        idle()

        // Only snowplow track calls are kept, and exactly one of them may carry the
        // navigation.select logging id; a missing or repeated event fails single.
        val event = VendorCalls.of("snowplow").filter { it.name == "track" }.map { it.args[0] as of.j }
            .single { (it.b.data as Map<*, *>)["logging_id"] == "navigation.select" }
        // The tab entry is the first one whose schema contains /content/, and the shop tab is
        // expected at index 1.
        val tab = event.a.first { it.schema.contains("/content/") }.data as Map<*, *>
        assertEquals(1, tab["index"])
    }

    @Test
    fun theAccountTabShowsTheSignInEntryWhenLoggedOut() {
        val activity = launchOnboarded().get()
        activity.binding.bottomNavView.findViewById<View>(R.id.account_nav)!!.performClick()
        idle()

        val me = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last { it.isVisible } as MeMainFragment
        val header = me.binding!!
        // Logged out, the header shows the sign-in entry and hides the customer's name.
        assertEquals(View.VISIBLE, header.titleView.visibility)
        assertEquals(View.GONE, header.firstLabel.visibility)
        // collect walks the whole view tree. isShown is false when any ancestor is hidden, so text
        // inside hidden parts of the screen is left out.
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView && view.isShown) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(me.requireView())
        // The gathered texts are the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), "Sign in to see your skin analysis" in texts)

        // The sign-in entry opens the login sheet on its login page.
        header.titleView.performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.last() as AccountBottomSheetFragment
        // The sheet's single child is a host, and the last fragment of that host is the page now
        // shown.
        val page = sheet.childFragmentManager.fragments.single().childFragmentManager.fragments.last()
        assertEquals(LoginFragment::class.java, page.javaClass)
    }

    @Test
    fun theBasketBadgeShowsTheBackendsBasketCount() {
        val activity = launchOnboarded().get()
        // Each add is idled before the next one, so the two requests run one after the other
        // before the badge is read.
        activity.shopViewModel.addProductToBasketBySku("LIP-PT-01", "LIP-PT-01")
        idle()
        activity.shopViewModel.addProductToBasketBySku("LIP-WN-02", "LIP-WN-02")
        idle()

        val badge = activity.binding.bottomNavView.getBadge(R.id.basket_nav)!!
        assertEquals("2", badge.badgeText)
        assertTrue(badge.isVisible)
    }

    private fun idle() {
        // Five rounds of idle with a 50 ms sleep give background work about 250 ms to post its
        // results back to the main looper.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Starts the servers, saves onboarding as complete and launches the launcher activity. */
    private fun launchOnboarded(): ActivityController<MagicBaseActivity> {
        ReplacementServers.start()
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val settings = (app.component() as AppComponent).settingsRepositoryProvider.get()
        // Onboarding is saved as complete before the launch, so the launcher opens the shell
        // rather than the onboarding screen.
        runBlocking { settings.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup()
        idle()
        return controller
    }
}

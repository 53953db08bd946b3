package com.elvalin.magic.view.onboarding

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.onboarding.video.OnBoardingViewHolder
import org.robolectric.fakes.RoboMenuItem
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnBoardingStep
import app.api2.ShopApi
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.baseApplication.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServers

/**
 * Onboarding from the program's start: the launcher opens it on a first run; the welcome video,
 * store selector, intro pages, consent and notification permission lead to the login step, each
 * step saved so a restart resumes there; closing the login step shows the home tab.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication


    @After
    fun stop() = ReplacementServers.stop()

    private fun idle() = repeat(8) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(30)
    }

    private var running: org.robolectric.android.controller.ActivityController<OnBoardingActivity>? = null

    /** The launcher on a first run, then the onboarding activity it starts. */
    private fun startOnboarding(): OnBoardingActivity {
        ReplacementServers.start()
        // The app's client is made once per process; a new one goes to the servers now running.
        ShopApi.instance = null
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup().get()
        idle()
        val next = shadowOf(launcher).nextStartedActivity!!
        running?.pause()?.stop()?.destroy()
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup()
        running = controller
        idle()
        return controller.get()
    }

    /** Idles the main looper until [page] shows [expected] (or 10 s pass), then checks it. */
    private fun OnBoardingActivity.awaitPage(expected: Class<*>) {
        val end = System.currentTimeMillis() + 10_000
        while (page().javaClass != expected && System.currentTimeMillis() < end) idle()
        assertEquals(expected, page().javaClass)
    }

    private fun OnBoardingActivity.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments.last()

    private fun savedStep() = runBlocking { app.userDataStoreRepository.observeOnBoardingStep().first() }

    private fun OnBoardingActivity.tap(id: Int) {
        page().requireView()!!.findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun aNewUserGoesThroughOnboardingAndARestartResumesAtTheSavedStep() {
        var activity = startOnboarding()
        assertEquals(OnBoardingVideoFragment::class.java, activity.page().javaClass)
        activity.tap(R.id.button_skip_to_store_selector)
        activity.awaitPage(OnBoardingStoreSelectorFragment::class.java)
        assertEquals(OnBoardingStep.STORE_SELECTOR, savedStep())
        activity.tap(2131362079)
        activity.awaitPage(OnBoardingIntroductionFragment::class.java)
        assertEquals(OnBoardingStep.INTRODUCTION, savedStep())

        // A restart resumes at the saved step; the last intro page's button leads to consent.
        activity = startOnboarding()
        val pager = activity.page().requireView()!!.findViewById<ViewPager2>(2131362820)!!
        assertEquals(5, pager.adapter!!.itemCount)
        (pager.g.findViewHolderForAdapterPosition(4) as OnBoardingViewHolder).binding.actionButton.performClick()
        activity.awaitPage(OnBoardingConsentFragment::class.java)

        // Consent is sent to the backend; with notifications not yet allowed, their step comes next.
        activity.tap(2131362070)
        activity.awaitPage(OnBoardingNotificationsFragment::class.java)
        assertEquals(OnBoardingStep.PERMISSIONS, savedStep())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.tap(2131362073)
        activity.awaitPage(OnBoardingAuthenticationFragment::class.java)
        assertEquals(OnBoardingStep.AUTHENTICATION, savedStep())

        // Closing the login step ends onboarding and opens the home tab.
        activity.page().onOptionsItemSelected(RoboMenuItem(R.id.toolbar_close))
        idle()
        assertEquals(OnBoardingStep.COMPLETE, savedStep())
        val home = Robolectric.buildActivity(MagicBaseActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        assertEquals(R.id.tab_home_destination, home.navController!!.currentDestination!!.id)
    }

    @Test
    fun skippingTheWelcomeVideoBeforeItsButtonShowsKeepsTheStoreSelector() {
        val activity = startOnboarding()
        activity.tap(R.id.button_skip_to_store_selector)
        activity.awaitPage(OnBoardingStoreSelectorFragment::class.java)
        // The video's timeline would show its button 3.5 s after the video was ready; what the
        // main thread throws meanwhile (a crash on a device) is kept.
        var crash: Throwable? = null
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(null, crash)
        assertEquals(OnBoardingStoreSelectorFragment::class.java, activity.page().javaClass)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "de-rDE")
    fun theStoreSelectorStartsAtTheDevicesCountry() {
        val activity = startOnboarding()
        activity.tap(R.id.button_skip_to_store_selector)
        activity.awaitPage(OnBoardingStoreSelectorFragment::class.java)
        assertEquals("de", runBlocking { app.userDataStoreRepository.getStringSetting("storeCode") }?.lowercase())
    }
}

package com.elvalin.magic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api2.ShopApi
import app.calendar.callback.NewsCalendarViewModel
import app.onboarding.OnBoardingStep
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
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
import server.ReplacementServers

/**
 * The home tab from the program's start: with onboarding complete, the launcher's home tab shows
 * its feed tabs and the news feed's cards from the replacement backend's calendar.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @After
    fun stop() = ReplacementServers.stop()

    @Test
    fun theHomeTabShowsTheCalendarsItems() {
        ReplacementServers.start()
        // The process's backend client (one a process, made on first use) may be an earlier test's,
        // pointing at servers since stopped: this run makes its own, as a new process would.
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        runBlocking { app.userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup().get()
        val home = { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)?.childFragmentManager?.primaryNavigationFragment as HomeLandingFragment? }
        val news = { home()?.childFragmentManager?.fragments?.filterIsInstance<NewsCalendarViewModel>()?.firstOrNull()?.view }
        val end = System.currentTimeMillis() + 15_000
        while ("Monday affirmation" !in texts(news()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val tabs = home()!!.binding.tabLayout
        assertEquals(listOf("News feed", "Upcoming", "Viral sensations", "Beauty club", "About us"), (0 until tabs.tabCount).map { tabs.e(it)!!.text.toString() })
        // The past items of the calendar, newest first, as the news feed's cards.
        val shown = texts(news())
        assertTrue(shown.toString(), shown.containsAll(listOf("Monday affirmation", "Five looks for summer", "Matte Revolution Lipstick", "The two-minute lip")))
        assertEquals(View.GONE, news()!!.findViewById<View>(R.id.refresh_page)!!.visibility)
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

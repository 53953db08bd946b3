/*
 * Checks where the launcher sends each kind of start, and that the restart screen launches the
 * launcher again. launch builds the manifest's launch intent and polls with idleUntil until
 * start-up has either started another activity or given the nav controller a destination. The
 * tests seed the state first (onboarding step, stored flags, an Optimizely settings file), then
 * launch and read the started intent or the navigation state. The replacement servers are started
 * before each test. The settings property is cleared afterwards, so one test's flags never reach
 * the next.
 */
package com.elvalin.magic

import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.featureflags.FeatureFlagLoader
import app.featureflags.FeatureFlagsRepository
import app.onboarding.OnBoardingStep
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.view.KillSwitchActivity
import com.elvalin.magic.view.RestartActivity
import com.elvalin.magic.view.onboarding.OnBoardingActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServers

/**
 * The program's start: the launcher routes a first run to onboarding, a run with
 * onboarding complete to the home tab, a run with the kill switch on to the kill-switch screen;
 * the restart screen relaunches the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * This is a getter, so each use reads the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Before
    fun setUp() {
        ReplacementServers.start()
    }

    @After
    fun tearDown() {
        // Clears the settings path set in theKillSwitchFlagShowsTheKillSwitchScreen, whether or
        // not that test ran.
        System.clearProperty("standin.optimizely.settings")
    }

    /** Launches the manifest's launcher activity as the host does and lets its start-up run. */
    private fun launch(extras: (Intent) -> Unit = {}): MagicBaseActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.also(extras)
        val activity = Robolectric.buildActivity(MagicBaseActivity::class.java, intent).setup().get()
        // The wait ends on either outcome of start-up: another activity was started, or the
        // launcher stayed and navigation reached a destination.
        idleUntil(activity) { shadowOf(it).peekNextStartedActivity() != null || it.navController?.currentDestination != null }
        return activity
    }

    private fun idleUntil(activity: MagicBaseActivity, done: (MagicBaseActivity) -> Boolean) {
        // A timeout does not fail here; the assertions that follow catch it. The last idle runs
        // any work posted after the final check.
        val end = System.currentTimeMillis() + 10_000
        while (!done(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFirstRunShowsOnboarding() {
        val activity = launch()
        // nextStartedActivity takes the intent off the queue; it is null when nothing was started,
        // so the assertion then fails on null.
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aPushWhoseCustomFieldsAreNotJsonStillStartsTheApp() {
        // The payload holds a plain string that is not JSON, and the launch must still route to
        // onboarding.
        val activity = launch { it.putExtra("payload", android.os.Bundle().apply { putString("u", "spring offers") }) }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aRunWithOnboardingCompleteShowsTheHomeTab() {
        runBlocking { app.userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        val activity = launch()
        // No started activity means the launcher kept the user on its own screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.bottom_nav_graph_root, activity.navController!!.graph.id)
        assertEquals(R.id.tab_home_destination, activity.navController!!.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        assertEquals(
            "com.elvalin.magic.home.presentation.view.home.HomeLandingFragment",
            host.childFragmentManager.primaryNavigationFragment!!.javaClass.name,
        )
        // The splash is dismissed once the start-up is done; the five push channels exist.
        assertEquals(false, activity.isReady)
        val channels = activity.getSystemService(android.app.NotificationManager::class.java)!!.notificationChannels.map { it.id }
        // Both lists are sorted and only ids starting with ems_ are compared, so order and any
        // other channels do not matter.
        assertEquals(listOf("home", "shop", "basket", "account", "learn").map { "ems_channel_id_$it" }.sorted(), channels.filter { it.startsWith("ems_") }.sorted())
    }

    @Test
    fun theKillSwitchFlagShowsTheKillSwitchScreen() {
        runBlocking {
            app.userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE)
            // The flags decided when the application started are saved first; the next load (the
            // periodic refresh) decides again from Optimizely, where the kill switch is now on.
            val flags = FeatureFlagsRepository(app)
            // Waits up to ten seconds until start-up has stored an app_kill_switch value;
            // withTimeout throws if it never comes.
            withTimeout(10_000) { flags.observePreferences().first { it[booleanPreferencesKey("app_kill_switch")] != null } }
            val settings = File(app.filesDir, "optimizely.json")
            settings.writeText("""{"flags":{"app_kill_switch":{"enabled":true}}}""")
            System.setProperty("standin.optimizely.settings", settings.path)
            FeatureFlagLoader(app.optimizelyManager).load()
        }
        val activity = launch()
        assertEquals(KillSwitchActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The launcher finishes itself after it starts the kill-switch screen.
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun restartActivityRelaunchesTheLauncher() {
        // The restart ends its process once the launcher is asked for; the test's process stays.
        val securityManager = System.getSecurityManager()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check passes, so only exit is refused.
            override fun checkPermission(perm: java.security.Permission) {}
            // System.exit turns into a SecurityException carrying its status, so the JVM keeps
            // running.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            relaunch()
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(securityManager)
        }
    }

    private fun relaunch() {
        // The deeplink is sent inside the params bundle and is expected back as a top-level string
        // extra on the relaunch intent.
        val params = android.os.Bundle().apply { putString("deeplink", "https://www.shop.example/shop") }
        val intent = Intent(app, RestartActivity::class.java)
            .putExtra("magic_restart_message", "Restarting")
            .putExtra("magic_restart_params", params)
        val restart = Robolectric.buildActivity(RestartActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(restart).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock forward 500 ms per round, so delayed posts fire. The
            // loop stops at the first started activity or after ten seconds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertEquals("Restarting", restart.findViewById<android.widget.TextView>(R.id.tv_restart_message)!!.text.toString())
        val relaunch = shadowOf(restart).nextStartedActivity!!
        assertEquals(MagicBaseActivity::class.java.name, relaunch.component?.className)
        assertEquals("https://www.shop.example/shop", relaunch.getStringExtra("deeplink"))
    }
}

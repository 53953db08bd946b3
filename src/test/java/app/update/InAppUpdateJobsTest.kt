package app.update

import android.os.Looper
import app.notification.ReviewStatus
import app.prefs.sync.SettingsRepository
import kotlinx.coroutines.flow.first
import app.di.AppComponent
import app.onboarding.OnBoardingStep
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.baseApplication.BaseApplication
import com.google.android.play.core.install.model.AppUpdateType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The in-app update and review jobs from the program's start: a minimum version above the app's
 * (Optimizely's app_force_upgrade flag) starts Play's immediate update flow; a recommended one
 * only when allowed; the launcher asks for the in-app review once more than 30 whole days have
 * passed since the last ask.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateJobsTest {
    companion object {
        /** Optimizely's settings are read when the application starts, before a test's body runs. */
        @JvmStatic
        @BeforeClass
        fun forceUpgradeFlags() {
            // Minimum and recommended are both 1.48.0, so every test here starts with an update
            // required.
            flags(minimum = "1.48.0", recommended = "1.48.0")
        }

        /** An Optimizely settings file with the force-upgrade flag on at these versions. */
        private fun flags(minimum: String, recommended: String) {
            val file = File.createTempFile("optimizely-flags", ".json")
            file.deleteOnExit()
            file.writeText(
                """{"flags": {
                  "app_kill_switch": {"enabled": false, "variables": {"redirect_to_web": false}},
                  "app_force_upgrade": {"enabled": true, "variables": {"minimum_version": "$minimum", "recommended_version": "$recommended"}}
                }}"""
            )
            System.setProperty("standin.optimizely.settings", file.path)
        }

        @JvmStatic
        @AfterClass
        fun defaultFlags() {
            // Cleared so that later test classes get the default settings.
            System.clearProperty("standin.optimizely.settings")
        }
    }

    @After
    fun stop() {
        VendorCalls.clear()
        ReplacementServers.stop()
        System.clearProperty("standin.play.availableVersionCode")
    }

    @Test
    fun aRequiredVersionAboveTheAppsStartsTheImmediateUpdate() {
        System.setProperty("standin.play.availableVersionCode", "148")
        val activity = launchOnboarded().get()

        val started = VendorCalls.of("play").filter { it.name == "startUpdateFlowForResult" }
        // A single immediate flow for version 148, started during launch.
        assertEquals(listOf(listOf<Any?>(148, AppUpdateType.IMMEDIATE, 100)), started.map { it.args })
        assertEquals(ConsentState.MANDATORY, activity.inAppUpdateController!!.updateState.value)
    }

    @Test
    fun aRecommendedVersionAboveTheAppsUpdatesOnlyWhenAllowed() {
        System.setProperty("standin.play.availableVersionCode", "148")
        val activity = launchOnboarded().get()
        // Drops the launch's own immediate-update call, so only the controller's calls below are
        // counted.
        VendorCalls.clear()
        val controller = InAppUpdateController(activity)

        // With the last argument false the state stays NONE and no update flow starts.
        val refused = runBlocking { controller.checkUpdate(true, "1.0.0", "1.48.0", false) }
        assertEquals(ConsentState.NONE, refused.value)
        assertEquals(emptyList<Any>(), VendorCalls.of("play").filter { it.name == "startUpdateFlowForResult" })

        // With it true the state becomes OPTIONAL and a FLEXIBLE flow starts for 148.
        val allowed = runBlocking { controller.checkUpdate(true, "1.0.0", "1.48.0", true) }
        assertEquals(ConsentState.OPTIONAL, allowed.value)
        val started = VendorCalls.of("play").filter { it.name == "startUpdateFlowForResult" }
        assertEquals(listOf(listOf<Any?>(148, AppUpdateType.FLEXIBLE, 100)), started.map { it.args })
    }

    @Test
    fun aFlexibleUpdateDownloadedMeanwhileOffersTheRestartOnReturn() {
        System.setProperty("standin.play.availableVersionCode", "148")
        val launcher = launchOnboarded()
        val activity = launcher.get()
        val controller = InAppUpdateController(activity)
        assertEquals(ConsentState.OPTIONAL, runBlocking { controller.checkUpdate(true, "1.0.0", "1.48.0", true) }.value)

        // Pausing and resuming is the return to the app on which the downloaded update is looked
        // for.
        launcher.pause().resume()
        val restart = activity.getString(app.lifeassistantapplication.R.string.snackbar_button_restart)
        val content = activity.findViewById<android.view.View>(android.R.id.content)!!
        // Recursively searches the view tree for a text view showing the restart label.
        fun shown(v: android.view.View): Boolean = (v as? android.widget.TextView)?.text?.toString() == restart ||
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { shown(g.getChildAt(it)) } } == true
        // Polls up to 40 times, idling each time; the result is discarded, and the assertion below
        // reports a failure.
        generateSequence { idle(); shown(content) }.take(40).firstOrNull { it }
        assertTrue(shown(content))
        // Offering the restart must not close the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theLauncherAsksForTheReviewOnceThirtyWholeDaysArePastAndNotAgainWithinThirty() {
        // One day in milliseconds, 86,400,000.
        val day = 24L * 60 * 60 * 1000
        val asked = { VendorCalls.of("play").map { it.name }.filter { it.endsWith("ReviewFlow") } }
        // A review asked for (a web page's request) 31 whole days after the last prompt.
        launchOnboarded { it.updateInAppReviewState(ReviewStatus(System.currentTimeMillis() - 31 * day - 1000, true)) }
        val settings = (RuntimeEnvironment.getApplication() as BaseApplication).userDataStoreRepository
        val state = { idle(); runBlocking { settings.getInAppReviewState().first() } }
        // Waits for the app to clear canPrompt; take(40) makes first throw if that never happens.
        val prompted = generateSequence { state() }.take(40).first { !it.canPrompt }
        assertEquals(listOf("requestReviewFlow", "launchReviewFlow"), asked())
        // The new reference time is within the last day, so it was reset to the moment of the
        // prompt.
        assertTrue(System.currentTimeMillis() - prompted.referenceTime < day)
        VendorCalls.clear()

        // A web page asks again (RequestInAppReviewAction) the same day: nothing shows, the request is dropped.
        runBlocking { settings.setBooleanSetting("inAppReview", true) }
        // The reference time is unchanged and canPrompt goes false without any review call.
        assertEquals(ReviewStatus(prompted.referenceTime, false), generateSequence { state() }.take(40).first { !it.canPrompt })
        assertEquals(emptyList<String>(), asked())

        // 30 days and 23 hours count as 30 whole days: still too soon.
        runBlocking { settings.updateInAppReviewState(ReviewStatus(System.currentTimeMillis() - 31 * day + 60 * 60 * 1000, true)) }
        // The app again clears canPrompt without recording any review call.
        generateSequence { state() }.take(40).first { !it.canPrompt }
        assertEquals(emptyList<String>(), asked())
    }

    /**
     * Five rounds of draining the main looper, each followed by a 50 ms sleep, let background work
     * post its results back.
     */
    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Starts the servers, saves onboarding as complete and launches the launcher activity. */
    private fun launchOnboarded(before: suspend (SettingsRepository) -> Unit = {}): ActivityController<MagicBaseActivity> {
        ReplacementServers.start()
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val settings = (app.component() as AppComponent).settingsRepositoryProvider.get()
        // Saved in the same runBlocking before the activity is built, so the launch already sees
        // these settings.
        runBlocking { settings.saveOnBoardingStep(OnBoardingStep.COMPLETE); before(settings) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup drives the activity through create, start and resume.
        val controller = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup()
        idle()
        return controller
    }
}

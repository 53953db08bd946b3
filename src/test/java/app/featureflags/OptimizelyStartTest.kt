/*
 * Writes a flag settings file for Optimizely and stores a user id, then starts OptimizelyManager
 * on Dispatchers.IO. It waits on FeatureFlagsRepository for flags with the kill switch on, then
 * checks that the user context carries the stored id. It also checks that each decided flag and
 * its variables arrived in the saved FeatureFlags. The system property naming the settings file is
 * set before the manager is built and is cleared after the test.
 */
package app.featureflags

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.prefs.sync.SettingsRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Flags at start: the app's OptimizelyManager opens a user context for the stored user, decides
 * the flags and saves them, and the gates (kill switch, update, in-app messages, reviews) read
 * what was decided through the flag store.
 */
@RunWith(RobolectricTestRunner::class)
class OptimizelyStartTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Clears the settings file property so that later tests do not decide flags from this
        // file.
        System.clearProperty("standin.optimizely.settings")
    }

    @Test
    fun flagsDecidedAtStartAreSavedAndReadByTheGates() = runBlocking {
        // Four flags: the kill switch with redirect to web, a forced upgrade with two versions,
        // review thresholds, and in-app messages disabled.
        val settingsFile = File(context.filesDir, "optimizely.json").apply {
            writeText(
                """{"flags":{
                  "app_kill_switch":{"enabled":true,"variables":{"redirect_to_web":true}},
                  "app_force_upgrade":{"enabled":true,"variables":{"minimum_version":"1.40.0","recommended_version":"1.50.0"}},
                  "immersive_plp_reviews":{"enabled":true,"variables":{"minimum_review_count":7,"minimum_average_review":4.0}},
                  "braze_in_app_messages":{"enabled":false}}}"""
            )
        }
        System.setProperty("standin.optimizely.settings", settingsFile.path)
        val settingsStore = PreferenceDataStoreFactory.create { File(context.filesDir, "settings.preferences_pb") }
        // The manager reads this userId from the settings store to open its user context.
        settingsStore.edit { it[stringPreferencesKey("userId")] = "user-42" }

        // Its own FeatureFlagsRepository receives what the manager saves, and the second one,
        // built below, reads it from the same context's store.
        val manager = OptimizelyManager(FeatureFlagsRepository(context), SettingsRepository(context, settingsStore), Dispatchers.IO)

        // Waits for an emission with killSwitch true, so that flags emitted before the manager's
        // save do not end the wait.
        val flags = withTimeout(10_000) { FeatureFlagsRepository(context).getFeatureFlags().first { it.killSwitch } }
        assertEquals("user-42", manager.optimizely?.userId)
        assertEquals(true, flags.redirectToWeb)
        assertEquals(true, flags.appUpgrade)
        assertEquals("1.40.0", flags.appMinimumVersion)
        assertEquals("1.50.0", flags.appRecommendedVersion)
        // The enabled state, a minimum_review_count of 7 and a minimum_average_review of 4.0 land
        // in ReviewState in that order.
        assertEquals(ReviewState(true, 7, 4.0), flags.immersiveReviewState)
        assertEquals(false, flags.inAppMessages)
        // mobileInbox comes back false, and the settings file has no flag for it.
        assertEquals(false, flags.mobileInbox)
    }
}

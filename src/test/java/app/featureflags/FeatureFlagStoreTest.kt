/*
 * Writes FeatureFlags into the context's preference DataStore through FeatureFlagsSaver and reads
 * them back through FeatureFlagsRepository. The saving finishes before the read starts, because
 * runBlocking runs the edit and then the read in order. The first two tests check the round trip
 * and the disabled review state that replaces a missing one. The third runs OptimizelyManager on a
 * custom dispatcher that records every delay, and counts Optimizely decide calls in VendorCalls to
 * see the manager load again after each wait.
 */
package app.featureflags

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import app.prefs.sync.SettingsRepository
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.cancel
import standin.VendorCalls
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The flag store: what the loader saves through FeatureFlagsSaver is what FeatureFlagsRepository
 * hands the gates (kill switch, update, inbox, in-app messages), and a missing review state comes
 * back as a disabled one with unreachable thresholds.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every flag gets a fixed value, so one equality check covers each field, and only the review
     * state varies between tests.
     */
    private fun flags(review: ReviewState?) = FeatureFlags(
        killSwitch = true, redirectToWeb = false, skinAnalysis = true, appUpgrade = true,
        appMinimumVersion = "1.40.0", appRecommendedVersion = "1.47.0", mobileInbox = true,
        immersiveReviewState = review, biometricAuth = false, vtoLookBuilder = true, delegatedAuth = false,
        inAppMessages = true, alveVex = false,
    )

    private fun saveAndRead(saved: FeatureFlags): FeatureFlags = runBlocking {
        context.dataStore.edit { FeatureFlagsSaver(saved).save(it) }
        // Takes the first emission of the repository's flow, with a five-second timeout so that a
        // flow that never emits fails the test instead of hanging.
        withTimeout(5000) { FeatureFlagsRepository(context).getFeatureFlags().first() }
    }

    @Test
    fun savedFlagsAreReadBackByTheGates() {
        val saved = flags(ReviewState(true, 5, 3.5))
        val read = saveAndRead(saved)
        assertEquals(saved, read)
        assertEquals(true, read.killSwitch)
        // The inAppMessages flag, saved as true, is seen as true through brazeInAppMessages.
        assertEquals(true, read.brazeInAppMessages)
    }

    @Test
    fun aMissingReviewStateReadsBackDisabled() {
        val read = saveAndRead(flags(null))
        // Int.MAX_VALUE and Double.MAX_VALUE as thresholds mean that no review count or average
        // can reach them.
        assertEquals(ReviewState(false, Int.MAX_VALUE, Double.MAX_VALUE), read.immersiveReviewState)
    }

    /** The periodic refresh: after the load at start, the flags are decided again every 30 + 5 minutes. */
    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun theFlagsAreDecidedAgainEveryPollIntervalPlusFiveMinutes() {
        // Clears the recorded calls so that the decide counts below include only this test's
        // loads.
        VendorCalls.clear()
        // A thread-safe list, because waits are added from dispatcher threads and read on the test
        // thread.
        val waits = CopyOnWriteArrayList<Long>()
        // A clock that skips each wait (twice) once the load before it is done, recording how long it was.
        val clock = object : CoroutineDispatcher(), Delay {
            override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)
            // Called for each delay the manager makes on this dispatcher. The delay's length is
            // recorded, and the time itself is never waited out.
            override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
                waits += timeMillis
                // The number of waits so far is the number of decides that must have happened
                // before this wait may end. The first wait therefore waits for the start load, and
                // the second for the first refresh.
                val loads = waits.size
                // Only the first two waits are released. The third stays suspended, so the manager
                // stops after its third load instead of looping.
                if (loads <= 2) kotlin.concurrent.thread(isDaemon = true) {
                    while (VendorCalls.of("optimizely").count { it.name == "decide" } < loads) Thread.sleep(10)
                    // Resumes the suspended delay at once. The thread is a daemon, so a wait that
                    // never ends does not keep the JVM alive.
                    continuation.resume(Unit, null)
                }
            }
        }
        val settings = SettingsRepository(context, PreferenceDataStoreFactory.create { File(context.filesDir, "s.preferences_pb") })
        // Building the manager starts its load and refresh loop on the given dispatcher, with no
        // further call needed.
        val manager = OptimizelyManager(FeatureFlagsRepository(context), settings, clock)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds for three decides: the start load and two refreshes.
        while (VendorCalls.of("optimizely").count { it.name == "decide" } < 3 && System.currentTimeMillis() < end) Thread.sleep(20)
        // Cancelling the manager's scope stops the loop, which is left suspended in its third
        // wait.
        manager.scope.cancel()
        assertTrue(VendorCalls.of("optimizely").count { it.name == "decide" } >= 3)
        // Both released waits lasted 35 minutes in milliseconds, the 30-minute poll interval plus
        // 5: 35 × 60,000 = 2,100,000.
        assertEquals(listOf(35 * 60_000L, 35 * 60_000L), waits.take(2))
    }
}

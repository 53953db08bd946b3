package app.featureflags

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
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

    private fun flags(review: ReviewState?) = FeatureFlags(
        killSwitch = true, redirectToWeb = false, skinAnalysis = true, appUpgrade = true,
        appMinimumVersion = "1.40.0", appRecommendedVersion = "1.47.0", mobileInbox = true,
        immersiveReviewState = review, biometricAuth = false, vtoLookBuilder = true, delegatedAuth = false,
        inAppMessages = true, alveVex = false,
    )

    private fun saveAndRead(saved: FeatureFlags): FeatureFlags = runBlocking {
        context.dataStore.edit { FeatureFlagsSaver(saved).save(it) }
        withTimeout(5000) { FeatureFlagsRepository(context).getFeatureFlags().first() }
    }

    @Test
    fun savedFlagsAreReadBackByTheGates() {
        val saved = flags(ReviewState(true, 5, 3.5))
        val read = saveAndRead(saved)
        assertEquals(saved, read)
        assertEquals(true, read.killSwitch)
        assertEquals(true, read.brazeInAppMessages)
    }

    @Test
    fun aMissingReviewStateReadsBackDisabled() {
        val read = saveAndRead(flags(null))
        assertEquals(ReviewState(false, Int.MAX_VALUE, Double.MAX_VALUE), read.immersiveReviewState)
    }
}

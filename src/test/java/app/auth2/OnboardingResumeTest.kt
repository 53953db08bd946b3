package app.auth2

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.remote.AuthRepository
import app.binding.MothershipApi
import app.featureflags.FeatureFlagsRepository
import app.onboarding.OnBoardingStep
import app.prefs.sync.SettingsRepository
import com.elvalin.magic.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Onboarding's saved step: a new user starts at the welcome video, a step an onboarding screen
 * saves is where the next start (a new AuthViewModel over the same settings) resumes, and once
 * onboarding is complete nothing is pending.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingResumeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = SettingsRepository(app, PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/settings.preferences_pb") })

    private fun start() = AuthViewModel(FeatureFlagsRepository(app), AuthRepository(MothershipApi(), Dispatchers.IO), settings, Dispatchers.IO)

    @Test
    fun aSavedStepIsWhereTheNextStartResumes() = runBlocking {
        assertEquals(R.id.videoPlayerState, start().getPendingDestinationFlow().first()!!.id)

        start().makeOnboardingStep(OnBoardingStep.CONSENT)
        withTimeout(5000) { settings.observeOnBoardingStep().first { it == OnBoardingStep.CONSENT } }
        assertEquals(R.id.consentState, start().getPendingDestinationFlow().first()!!.id)

        start().makeOnboardingStep(OnBoardingStep.COMPLETE)
        withTimeout(5000) { settings.observeOnBoardingStep().first { it == OnBoardingStep.COMPLETE } }
        assertNull(start().getPendingDestinationFlow().first())
    }
}

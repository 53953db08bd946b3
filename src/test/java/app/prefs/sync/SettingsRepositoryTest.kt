/*
 * Each test builds a SettingsRepository over its own Preferences DataStore file and calls it
 * inside runBlocking. The store test runs under the fr-rCA locale. The login test layers putLogin,
 * putUserData and putSoftLogin, reading settingsFlow after each step. The biometric test compares
 * the defaults with what was saved.
 */
package app.prefs.sync

import account.model.CustomerProfile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.model.CountryCode
import app.model.serial.BiometricUserSettingData
import app.ui.labels.PlayerErrorViews
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The settings the account screens keep: the store the user shops in (from the device locale until
 * one is chosen), the login flags with the saved customer, and the biometric sign-in choice.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun repository() = SettingsRepository(
        context,
        PreferenceDataStoreFactory.create {
            // nanoTime gives each repository a new file. DataStore allows only one active instance
            // per file in a process, so a reused name would clash and carry values from one test
            // into another.
            File(context.filesDir, "datastore/settings-${System.nanoTime()}.preferences_pb")
        }
    )

    @Test
    @Config(qualifiers = "fr-rCA")
    fun storeComesFromTheDeviceLocaleUntilOneIsChosen() = runBlocking {
        val settings = repository()

        // Under the fr-rCA qualifier, nothing saved yet, the first read derives the store CA_FR
        // with country CA.
        val first = settings.getStoreLocation()
        assertEquals(CountryCode.CA_FR, first.storeCode)
        assertEquals("CA", first.countryCodeAlpha2)
        assertFalse("a store taken from the locale is not a chosen one", first.isChecked)

        // The derived store was saved, so the next read finds it.
        assertEquals(StoreLocationData("CA", CountryCode.CA_FR, true), settings.getStoreLocation())

        // The store is built from UK's code. It reads back with the alpha-2 country GB, not UK,
        // and marked as chosen.
        settings.saveStoreLocation(PlayerErrorViews.createStoreLocation(context, CountryCode.UK.code, true))
        assertEquals(StoreLocationData("GB", CountryCode.UK, true), settings.observeStoreLocation().first())
    }

    @Test
    fun loginStateFollowsTheFlagsAndTheSavedCustomer() = runBlocking {
        val settings = repository()
        assertFalse(settings.settingsFlow.first().isUserLoggedIn())

        settings.putLogin(true)
        // The saved customer supplies the email that settingsFlow exposes once the login flag is
        // set.
        settings.putUserData(CustomerProfile(id = "c-1", email = "ann@example.com", role = "REGISTERED"))
        val signedIn = settings.settingsFlow.first()
        assertTrue(signedIn.isUserLoggedIn())
        assertEquals("ann@example.com", signedIn.email)

        // An expired token (soft login) asks for a fresh sign-in before account pages show.
        settings.putSoftLogin(true)
        assertFalse(settings.settingsFlow.first().isUserLoggedIn())
        // With soft login set, the two reads disagree: settingsFlow says not logged in while
        // observeLoginState still emits true.
        assertTrue(settings.observeLoginState().first())
    }

    @Test
    fun biometricChoiceIsKept() = runBlocking {
        val settings = repository()
        // Before anything is saved, the biometric settings come back as false, false and null.
        assertEquals(BiometricUserSettingData(false, false, null), settings.biometricSettings.first())

        settings.saveBiometricSettings(BiometricUserSettingData(true, true, false))
        val saved = settings.biometricSettings.first()
        assertTrue(saved.enabledAndAvailable)
        assertEquals(false, saved.showBiometricPrompt)
    }
}

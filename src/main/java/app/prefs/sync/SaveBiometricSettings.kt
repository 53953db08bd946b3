/*
 * Copies biometric settings into a preferences edit under three boolean keys.
 */
package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.model.serial.BiometricUserSettingData

/** The prompt flag is only written when it is set. */
internal suspend fun MutablePreferences.SaveBiometricSettings(settings: BiometricUserSettingData) {
    settings.run {
        set(booleanPreferencesKey("biometricAvailability"), availableForPrompt)
        set(booleanPreferencesKey("biometricEnabled"), enabledAndAvailable)
        // A null value leaves any earlier stored prompt flag in place, because nothing is removed
        // here.
        showBiometricPrompt?.let { set(booleanPreferencesKey("biometricShowPrompt"), it) }
    }
}

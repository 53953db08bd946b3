package app.profile

import app.model.serial.BiometricUserSettingData
import app.prefs.sync.UiState

/** What a login call publishes: Loading, then the account's Success or an Error. */
typealias LoginResult = UiState<*>

/** The profile menu's state: the biometric settings it is shown with and the feature flags. */
data class ProfileMenuSummary2(val settings: BiometricUserSettingData, val featureFlags: Any?)

/** The login screen's state: the biometric settings, the feature flags and the login flag. */
data class LoginState2(val settings: BiometricUserSettingData, val featureFlags: Any?, val loggedIn: Boolean)

/*
 * Extends WebViewModel with a public theme settings repository that LoadThemeJob calls. The other
 * three repositories go to the superclass, in a different order from the one they are received in.
 */
package app.theme

import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import app.theme.repository.ThemeSettingsRepository
import webview.WebViewModel

class ThemeViewModel(
    userDataStoreRepository: SettingsRepository,
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    val getThemeSettingsUseCase: ThemeSettingsRepository
) : WebViewModel(
    featureFlagRepository,
    accountRepository,
    userDataStoreRepository
) {
}

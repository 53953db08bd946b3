package app.profile

import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import androidx.lifecycle.asLiveData
import webview.WebViewModel

/** The account screens' view model (change password): the web view model's account and settings. */
class AccountViewModel(
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository,
) : WebViewModel(featureFlagRepository, accountRepository, userDataStoreRepository) {
    /** The session's login state as events: a new one each time the stored login changes. */
    val sessionEvent = loginStateFlow.asLiveData()
}

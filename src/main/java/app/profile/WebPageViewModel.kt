package app.profile

import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import webview.WebViewModel

/**
 * Open so screens can subclass it; webPageState stays null until a caller assigns it.
 */
open class WebPageViewModel(
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository
) : WebViewModel(
    featureFlagRepository,
    accountRepository,
    userDataStoreRepository
){
    /** The web page and bundle to show */
    var webPageState : WebPageState? = null
}

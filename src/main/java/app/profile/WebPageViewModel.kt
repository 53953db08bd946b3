package app.profile

import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import androidx.lifecycle.MutableLiveData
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

    /** The address the page shows next (posted by whoever opens it; the screen loads each one). */
    val pageUrl: MutableLiveData<String> = MutableLiveData()
}

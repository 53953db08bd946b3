/*
 * Holds the video list of a single learn tag. Nothing loads on construction. Each call to
 * loadVideosForTag runs LoadTagVideosSuspend, which reads this repository and language code and
 * hands its mapped result to videosState.
 */
package app.learn.viewmodel

import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.learn.ui.LearnDependencies
import app.network.NetworkConnectivity
import app.prefs.sync.SettingsRepository
import webview.WebViewModel
import R.f_2
import search2.SearchRepository
import com.elvalin.magic.learn.domain.LearnTag
import kotlinx.coroutines.coroutineScope

class TagVideosViewModel(
    learnRepository: LearnDependencies,
    connectivityMonitor: NetworkConnectivity,
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository,
) : WebViewModel(
    featureFlagRepository = featureFlagRepository,
    accountRepository = accountRepository,
    userDataStoreRepository = userDataStoreRepository
) {

    val videosState = f_2.x(null);

    /**
     * Public because LoadTagVideosSuspend reads it from outside the class.
     */
    val repository = SearchRepository(
        userDataStoreRepository = userDataStoreRepository,
        learnRepository = learnRepository,
        connectivityMonitor = connectivityMonitor
    )

    /** Loads the videos of [tag] into [videosState] (the work of LoadTagVideosSuspend). */
    suspend fun loadVideosForTag(tag: LearnTag) = coroutineScope {
        // coroutineScope supplies the scope argument and returns only when the load has finished.
        LoadTagVideosSuspend(this@TagVideosViewModel, tag).invoke(this)
    }
}

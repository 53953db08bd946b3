package app.learn.viewmodel

import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.learn.ui.LearnDependencies
import app.network.NetworkConnectivity
import app.prefs.sync.SettingsRepository
import webview.WebViewModel
import R.f_2
import search2.SearchRepository

class SearchViewModel(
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

    /**
     * Each view model builds its own SearchRepository from the injected dependencies.
     */
    val repository = SearchRepository(
        userDataStoreRepository = userDataStoreRepository,
        learnRepository = learnRepository,
        connectivityMonitor = connectivityMonitor
    )

    /**
     * Stays null until a search returns a non-empty Success.
     */
    var query: String? = null

    val suggestionsState = f_2.x(null)
    val resultsState = f_2.x(null)

    /**
     * Starts at -1, outside any valid list index.
     */
    var selectedIndex = -1

    /** The results of the last query ([SearchQueryCoroutine]); items null while it runs. */
    val searchState = kotlinx.coroutines.flow.MutableStateFlow(app.learn.nav.CardListUiState<com.elvalin.magic.learn.domain.MediaInfo>(null))

    /** The videos listed before any query ([LoadItemsCoroutine]); items null while they load. */
    val itemsState = kotlinx.coroutines.flow.MutableStateFlow(app.learn.nav.CardListUiState<com.elvalin.magic.learn.domain.MediaInfo>(null))

    /** The results list's saved first visible position (-1 when none), as the result handler restores it. */
    val scrollPosition: Int get() = selectedIndex
}

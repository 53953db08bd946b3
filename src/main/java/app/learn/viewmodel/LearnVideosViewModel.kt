package app.learn.viewmodel

import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.learn.ui.LearnDependencies
import app.learn.ui.LearnVideoCarouselsUiState
import app.network.NetworkConnectivity
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.SettingsRepository
import app.prefs.sync.Success
import bj.c_2
import webview.WebViewModel
import ri.E_2
import R.f_2
import androidx.lifecycle.w0_2
import search2.SearchRepository
import search2.VideoError
import search2.VideoSuccess
import app.learn.ui.LearnShoppableVideoUiState
import app.prefs.sync.Unavailable

/**
 * ViewModel holding the states of the carousels, the videos and the tag videos
 */
class LearnVideosViewModel(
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

    val videosState = f_2.x(null)

    val tagsState = f_2.x(null)

    val carouselsState = f_2.x(null)

    /** The deep-linked content the landing opens (fetchContent). */
    val selectedContent = f_2.x(null)

    val repository = SearchRepository(
        userDataStoreRepository = userDataStoreRepository,
        learnRepository = learnRepository,
        connectivityMonitor = connectivityMonitor
    )

    /**
     * Both loads start as soon as the view model is built, carousels first, each after its state
     * is set to Loading.
     */
    init {
        ArrayList<Any?>()
        getCarousels()
        getVideos()
    }

    private fun getVideos() {
        // Loading is written before the fetch is launched, so it always precedes the fetched
        // result.
        videosState.i(null, Loading(null))
        E_2.C(w0_2.l(this), null, null, LoadMediaItemSuspend(this), 3)
        w0_2.a(videosState)
    }

    /**
     * Loads the videos of the given tags into the carousels state
     */
    suspend fun fetchVideosForTags(tagNames: List<String>) {
        // All tag names go in one call, and any outcome replaces the whole carousels state,
        // including the empty placeholders set by LoadVideosSuspend.
        when (val result = repository.searchVideosByTags(
            locale = getLanguageCode(),
            tags = tagNames
        )) {
            is Success -> {
                carouselsState.i(null, Success(LearnVideoCarouselsUiState(carouselsList = result.data)))
            }

            is Error -> {
                carouselsState.i(null, Error(result.error))
            }

            is ConfigBaseContinuation -> {
                carouselsState.i(null, ConfigBaseContinuation())
            }

            else -> {}
        }
    }

    /**
     * Public, so it can be called again after init; each call resets the state to Loading first.
     */
    fun getCarousels() {
        c_2.a.b("getVideos In")
        carouselsState.i(null, Loading(null))
        E_2.C(w0_2.l(this), null, null, LoadVideosSuspend(this), 3)
        w0_2.a(carouselsState)
    }

    /**
     * Fetches the learn video [contentId] (a deep link's) into [selectedContent]: the video as a
     * shoppable-video state, the index's error, or Unavailable when it is not found or offline.
     */
    suspend fun fetchContent(contentId: String) {
        val result = repository.fetchVideos(contentId)
        selectedContent.value = when (result) {
            is VideoSuccess -> result.videos.firstOrNull { it.id == contentId }
                ?.let { Success(LearnShoppableVideoUiState(it)) } ?: Unavailable
            is VideoError -> Error(result.error)
            else -> Unavailable
        }
    }

    /** Clears the deep-linked content, so a later fetch starts from nothing. */
    fun resetVideoState() {
        selectedContent.value = null
    }
}

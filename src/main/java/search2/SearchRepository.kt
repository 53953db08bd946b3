/*
 * Runs each learn-content load on the learn dependencies' IO dispatcher, but only after the
 * connectivity monitor reports a network connection. The three search methods turn the loader's
 * result into the sync package's Success, Error or NoConnection wrappers, with empty results
 * becoming a Success of an empty list. The four fetch methods return the loader's own result type,
 * or that type's idle value when offline. On every error path, code 401 or 403 sets the
 * expired-login flag in the settings repository and code 446 sets the soft-login flag before the
 * result is returned.
 */
package search2

import app.learn.ui.LearnDependencies
import logging.AppLogger
import app.network.NetworkConnectivity
import app.prefs.sync.Error
import app.prefs.sync.NoConnection
import app.prefs.sync.SettingsRepository
import app.prefs.sync.Success
import com.elvalin.magic.learn.domain.LearnTag
import kotlinx.coroutines.withContext

class SearchRepository(
    private val userDataStoreRepository: SettingsRepository,
    private val learnRepository: LearnDependencies,
    private val connectivityMonitor: NetworkConnectivity) {

    /**
     * The connectivity check runs in the caller's context before any dispatcher switch, so an
     * offline call returns NoConnection without starting a load.
     */
    suspend fun fetchSearchSuggestions(query: String) = if (connectivityMonitor.hasNetworkConnection()) {
        // withContext suspends until loadSection finishes. Because this when is an expression, its
        // three branches must cover every SuggestionsResult type.
        when (val response = withContext(learnRepository.ioDispatcher) { learnRepository.loadSection(query) }) {
            is SuggestionsSuccess -> Success(response.list)
            is SuggestionsEmpty -> Success(emptyList<String>())
            is SuggestionsError -> {
                AppLogger.debug("queryVideoSearchSuggestions $response")
                // Any other code, such as 500, changes no setting and still returns Error with the
                // same ApiError.
                when (response.requestError.code) {
                    401, 403 -> userDataStoreRepository.putExpiredLogin(true)
                    446 -> userDataStoreRepository.putSoftLogin(true)
                }
                Error(response.requestError)
            }
        }
    } else {
        NoConnection()
    }

    /**
     * fuzzyMatch is passed to loadFiltered as given, including null.
     */
    suspend fun searchVideos(query: String, filter: String, fuzzyMatch: Boolean?) = if (connectivityMonitor.hasNetworkConnection()) {
        // An Idle result from the loader is reported as NoConnection, the same as the offline
        // branch.
        when (val response = withContext(learnRepository.ioDispatcher) { learnRepository.loadFiltered(query, filter, fuzzyMatch) }) {
            is VideoSuccess -> Success(response.videos)
            is VideoEmpty -> Success(emptyList())
            is VideoRequestError -> {
                AppLogger.debug("queryVideos $response")
                when (response.error.code) {
                    401, 403 -> userDataStoreRepository.putExpiredLogin(true)
                    446 -> userDataStoreRepository.putSoftLogin(true)
                }
                Error(response.error)
            }
            is Idle -> NoConnection()
        }
    } else {
        NoConnection()
    }

    /**
     * Only VideoListSuccess and VideoError are handled here, so an empty carousel list comes back
     * as Success of that empty list, not through a separate empty case.
     */
    suspend fun searchVideosByTags(locale: String, tags: List<String>) = if (connectivityMonitor.hasNetworkConnection()) {
        val response = withContext(learnRepository.ioDispatcher) { learnRepository.loadCarousels(locale, tags) }
        when (response) {
            is VideoListSuccess -> Success(response.list)
            is VideoError -> {
                AppLogger.debug("queryVideos $response")
                when (response.error.code) {
                    401, 403 -> userDataStoreRepository.putExpiredLogin(true)
                    446 -> userDataStoreRepository.putSoftLogin(true)
                }
                Error(response.error)
            }
        }
    } else {
        NoConnection()
    }

    /**
     * The when in this method only sets login flags. Any non-error result, and the error itself,
     * is returned unwrapped.
     */
    suspend fun fetchVideos(videoGuid: String) = if (connectivityMonitor.hasNetworkConnection()) {
        val response = withContext(learnRepository.ioDispatcher) { learnRepository.loadVideo(videoGuid) }
        when (response) {
            is VideoRequestError -> {
                when (response.error.code) {
                    401, 403 -> userDataStoreRepository.putExpiredLogin(true)
                    446 -> userDataStoreRepository.putSoftLogin(true)
                }
            }
            else -> {}
        }
        // The response is returned unchanged whether or not a flag was set.
        response
    } else {
        // Offline yields Idle, the same value that searchVideos maps to NoConnection when the
        // loader returns it.
        Idle
    }

    /**
     * Loads through loadTutorial. Only TagError results touch the login flags, and offline returns
     * TagIdle.
     */
    suspend fun fetchTags(videoGuid: String) = if (connectivityMonitor.hasNetworkConnection()) {
        val response = withContext(learnRepository.ioDispatcher) { learnRepository.loadTutorial(videoGuid) }
        when (response) {
            is TagError -> {
                when (response.error.code) {
                    401, 403 -> userDataStoreRepository.putExpiredLogin(true)
                    446 -> userDataStoreRepository.putSoftLogin(true)
                }
            }
            else -> {}
        }
        response
    } else {
        TagIdle
    }

    /**
     * Both ids go to loadVideoPair. The code of a MediaItemError's ApiError follows the same flag
     * rules, and offline returns MediaItemIdle.
     */
    suspend fun fetchVideosForTag(videoGuid: String, tutorialGuid: String) = if (connectivityMonitor.hasNetworkConnection()) {
        val response = withContext(learnRepository.ioDispatcher) { learnRepository.loadVideoPair(videoGuid, tutorialGuid) }
        when (response) {
            is MediaItemError -> {
                when (response.error.code) {
                    401, 403 -> userDataStoreRepository.putExpiredLogin(true)
                    446 -> userDataStoreRepository.putSoftLogin(true)
                }
            }
            else -> {}
        }
        response
    } else {
        MediaItemIdle
    }

    /**
     * Only VideoRequestError sets flags here, and offline returns Idle, as in fetchVideos.
     */
    suspend fun fetchLearnTagItems(id: String, tag: LearnTag) = if (connectivityMonitor.hasNetworkConnection()) {
        val response = withContext(learnRepository.ioDispatcher) { learnRepository.loadVideoOfTag(id, tag) }
        when (response) {
            is VideoRequestError -> {
                when (response.error.code) {
                    401, 403 -> userDataStoreRepository.putExpiredLogin(true)
                    446 -> userDataStoreRepository.putSoftLogin(true)
                }
            }
            else -> {}
        }
        response
    } else {
        Idle
    }
}

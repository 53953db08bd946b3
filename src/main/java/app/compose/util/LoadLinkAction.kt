/*
 * Fetches the videos tagged with the slug for the current language and maps the result into
 * resultState: success wraps its item in a shoppable video UI state, error and loading map
 * directly, and other results are ignored.
 */
package app.compose.util

import app.learn.ui.LearnShoppableVideoUiState
import app.prefs.sync.Error
import app.prefs.sync.LoadingResult
import app.prefs.sync.Success
import search2.MediaItemError
import search2.MediaItemLoading
import search2.MediaItemSuccess

class LoadLinkAction(private val viewModel: LearnViewModel, private val slug: String) {

    suspend operator fun invoke() {
        val linkResult = viewModel.learnRepositoryLazy.value.fetchVideosForTag(viewModel.getLanguageCode(), slug)
        val uiState = viewModel.resultState
        when(linkResult) {
            is MediaItemSuccess -> uiState.value = Success(LearnShoppableVideoUiState(linkResult.item))
            is MediaItemError -> uiState.value = Error(linkResult.error)
            is MediaItemLoading -> uiState.value = LoadingResult()
            else -> {}
        }
    }
}

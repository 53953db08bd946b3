/*
 * Loads one collection by slug on the repository's IO dispatcher, then caches content or empty
 * results and publishes a UI state for each handled outcome. Errors and the two strategy
 * singletons update only uiState and leave the cache untouched.
 */
package app.compose.util

import api.ApiError
import app.content.serialization.ContentData
import app.content.serialization.EmptyResult
import app.content.serialization.ErrorResult
import app.content.serialization.FallbackContentStrategy
import app.content.serialization.ImmediateContentStrategy
import app.prefs.sync.Error
import app.prefs.sync.LoadingResult
import app.prefs.sync.Success
import data.content.loadContent
import kotlinx.coroutines.withContext

class LoadCollectionAction(private val viewModel: CollectionViewModel, private val slug: String) {

    suspend operator fun invoke() {

        val languageCode = viewModel.getLanguageCode()
        // withContext runs the load on the IO dispatcher and resumes on the caller's context, so
        // the later LiveData value assignments happen there, which LiveData requires to be the
        // main thread.
        val result = withContext(viewModel.calendarRepository.ioDispatcher) {
            loadContent(viewModel.calendarRepository, languageCode, slug)
        }

        when (result) {
            is EmptyResult -> {
                viewModel.contentCache[slug] = CollectionContent(slug, result)
                viewModel.uiState.value = Success(result)
            }
            is ContentData -> {
                viewModel.contentCache[slug] = CollectionContent(slug, result)
                viewModel.uiState.value = Success(result)
            }
            is ErrorResult -> {
                viewModel.uiState.value = Error(result.error)
            }
            FallbackContentStrategy.INSTANCE -> {
                viewModel.uiState.value = Error(ApiError(message = ""))
            }
            ImmediateContentStrategy.INSTANCE -> {
                viewModel.uiState.value = LoadingResult()
            }
        }
    }
}

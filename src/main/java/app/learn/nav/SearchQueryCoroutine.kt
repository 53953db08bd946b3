package app.learn.nav

import app.learn.viewmodel.SearchViewModel
import app.prefs.sync.Error
import app.prefs.sync.Success
import com.elvalin.magic.learn.domain.MediaInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Searches the learn videos of the store's language for [query] into the view model's search
 * state: the found videos, the request's error, or offline. A search that finds videos is kept
 * as the query to restore. ([clearText] is the submit's flag, carried for the screen.)
 */
class SearchQueryCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val clearText: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.searchVideos(viewModel.getLanguageCode(), query, null)
        viewModel.searchState.value = when (result) {
            is Success<*> -> {
                val videos = (result.data as List<*>).filterIsInstance<MediaInfo>()
                if (videos.isNotEmpty()) viewModel.query = query
                CardListUiState(videos)
            }
            is Error -> CardListUiState(emptyList(), error = result.error)
            else -> CardListUiState(emptyList(), offline = true)
        }
    }
}

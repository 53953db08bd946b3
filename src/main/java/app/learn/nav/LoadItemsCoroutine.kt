package app.learn.nav

import app.learn.viewmodel.SearchViewModel
import com.elvalin.magic.learn.domain.MediaInfo
import kotlinx.coroutines.CoroutineScope
import search2.VideoError
import search2.VideoSuccess

/**
 * Loads the learn videos of the store's language (the search screen's list before any query) into
 * the view model's items state: the videos, the request's error, or offline when nothing came.
 */
class LoadItemsCoroutine(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.fetchVideos(viewModel.getLanguageCode())
        viewModel.itemsState.value = when (result) {
            is VideoSuccess -> CardListUiState<MediaInfo>(result.videos)
            is VideoError -> CardListUiState(emptyList(), error = result.error)
            else -> CardListUiState(emptyList(), offline = true)
        }
    }
}

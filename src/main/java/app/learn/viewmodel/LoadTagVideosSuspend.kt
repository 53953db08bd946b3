/*
 * Loads the videos of one LearnTag for the view model's language code and maps the result to a
 * state for the TagVideosViewModel's videosState. TagVideosViewModel.loadVideosForTag calls it
 * directly inside coroutineScope.
 */
package app.learn.viewmodel

import app.learn.ui.LearnVideoListUiState
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import bj.c_2
import com.elvalin.magic.learn.domain.LearnTag
import ri.B_2
import search2.VideoEmpty
import search2.VideoError
import search2.VideoSuccess

class LoadTagVideosSuspend(
    private val viewModel: TagVideosViewModel,
    private val tag: LearnTag,
) : suspend (B_2) -> Unit {

    override suspend fun invoke(scope: B_2) {
        val videosState = viewModel.videosState
        val result = viewModel.repository.fetchLearnTagItems(viewModel.getLanguageCode(), tag)
        // Success wraps the data in LearnVideoListUiState and empty gives ConfigBaseContinuation.
        // A result of any other kind falls back to Loading(null).
        val newState = if (result is VideoSuccess) {
            Success(LearnVideoListUiState(result.data))
        } else if (result is VideoError) {
            c_2.a.b("loadVideos $result")
            Error(result.error)
        } else if (result is VideoEmpty) {
            ConfigBaseContinuation()
        } else {
            Loading(null)
        }
        videosState.i(null, newState)
    }
}

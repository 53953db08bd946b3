/*
 * Loads the learn videos for the view model's language code and turns the repository result into
 * one UI state for videosState. LearnVideosViewModel.getVideos creates it after first handing
 * videosState a Loading state.
 */
package app.learn.viewmodel

import app.learn.ui.LearnRenteRelUiState
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Success
import bj.c_2
import ri.B_2
import search2.VideoEmpty
import search2.VideoError
import search2.VideoSuccess

class LoadMediaItemSuspend(
    private val viewModel: LearnVideosViewModel,
) : suspend (B_2) -> Unit {

    override suspend fun invoke(scope: B_2) {
        val videosState = viewModel.videosState
        val result = viewModel.repository.fetchVideos(viewModel.getLanguageCode())
        // VideoError is logged before its error is kept. Every other result that is not a success
        // becomes ConfigBaseContinuation.
        val newState = if (result is VideoSuccess) {
            Success(LearnRenteRelUiState(result.data))
        } else if (result is VideoError) {
            c_2.a.b("loadVideos $result")
            Error(result.error)
        } else {
            if (result is VideoEmpty) ConfigBaseContinuation() else ConfigBaseContinuation()
        }
        videosState.i(null, newState)
    }
}

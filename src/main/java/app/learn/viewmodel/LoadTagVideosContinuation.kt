/*
 * Fetches the videos of one tag name for the view model's language code. It maps MediaItemSuccess,
 * MediaItemError and MediaItemEmpty to Success, Error and ConfigBaseContinuation states for
 * tagsState.
 */
package app.learn.viewmodel

import app.learn.ui.LearnShoppableVideoUiState
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Success
import ri.B_2
import search2.MediaItemEmpty
import search2.MediaItemError
import search2.MediaItemSuccess

class LoadTagVideosContinuation(
    private val viewModel: LearnVideosViewModel,
    private val tagName: String,
) : suspend (B_2) -> Unit {

    override suspend fun invoke(scope: B_2) {
        val result = viewModel.repository.fetchVideosForTag(viewModel.getLanguageCode(), tagName)
        val tagsState = viewModel.tagsState
        // A result of any other kind matches no branch, so nothing goes to tagsState.
        if (result is MediaItemSuccess) {
            tagsState.i(null, Success(LearnShoppableVideoUiState(result.data)))
        } else if (result is MediaItemError) {
            tagsState.i(null, Error(result.error))
        } else if (result is MediaItemEmpty) {
            tagsState.i(null, ConfigBaseContinuation())
        }
    }
}

/*
 * Runs a video search for searchQuery with the featuredOnly filter in the view model's language.
 */
package app.learn.viewmodel

import app.prefs.sync.Success
import ri.B_2

class VideoListContinuation(
    private val viewModel: SearchViewModel,
    private val searchQuery: String,
    private val featuredOnly: Boolean?,
) : suspend (B_2) -> Unit {

    override suspend fun invoke(scope: B_2) {
        val resultsState = viewModel.resultsState
        val result = viewModel.repository.searchVideos(viewModel.getLanguageCode(), searchQuery, featuredOnly)
        // Remember the query only when it found something
        if (result is Success && result.data.isNotEmpty()) {
            viewModel.query = searchQuery
        }
        // Every result reaches resultsState, even an empty or failed one that leaves query
        // unchanged.
        resultsState.h(result)
    }
}

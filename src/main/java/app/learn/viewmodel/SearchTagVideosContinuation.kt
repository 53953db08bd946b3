/*
 * Fetches search suggestions for the view model's language code and hands the repository result,
 * unmapped, to suggestionsState.
 */
package app.learn.viewmodel

import ri.B_2

class SearchTagVideosContinuation(
    private val viewModel: SearchViewModel,
) : suspend (B_2) -> Unit {

    override suspend fun invoke(scope: B_2) {
        val suggestionsState = viewModel.suggestionsState
        val result = viewModel.repository.fetchSearchSuggestions(viewModel.getLanguageCode())
        suggestionsState.h(result)
    }
}

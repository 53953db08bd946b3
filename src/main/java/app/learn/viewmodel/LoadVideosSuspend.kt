/*
 * Builds the learn carousels in two steps. It fetches the tag list for the view model's language
 * and shows each tag as a carousel without videos, then asks
 * LearnVideosViewModel.fetchVideosForTags to fill them. LearnVideosViewModel.getCarousels creates
 * it after handing carouselsState a Loading state.
 */
package app.learn.viewmodel

import app.learn.ui.LearnVideoCarouselsUiState
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Success
import bj.c_2
import com.elvalin.magic.learn.domain.VideoCarouselsList
import ri.B_2
import search2.TagListEmpty
import search2.TagListError
import search2.TagListSuccess

class LoadVideosSuspend(
    private val viewModel: LearnVideosViewModel,
) : suspend (B_2) -> Unit {

    override suspend fun invoke(scope: B_2) {
        when (val result = viewModel.repository.fetchTags(viewModel.getLanguageCode())) {
            is TagListSuccess -> {
                // Show one empty carousel per tag before its videos are loaded
                val carousels = result.tags.map { tag -> VideoCarouselsList(tag, emptyList()) }.toMutableList()
                viewModel.carouselsState.i(null, Success(LearnVideoCarouselsUiState(carouselsList = carousels)))
                // For tags A and B, the placeholders are (A, []) and (B, []) and the search gets
                // ["A", "B"]. fetchVideosForTags then gives carouselsState a new state built from
                // that search.
                val tagNames = result.tags.map { tag -> tag.name }.toList()
                viewModel.fetchVideosForTags(tagNames)
            }

            is TagListError -> {
                c_2.a.b("loadVideos $result")
                viewModel.carouselsState.i(null, Error(result.error))
            }

            is TagListEmpty -> {
                viewModel.carouselsState.i(null, ConfigBaseContinuation())
            }
        }
    }
}

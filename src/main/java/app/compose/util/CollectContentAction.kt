/*
 * Submits the links as basket items with the view model's language code and mirrors each emitted
 * result into resultState, so the latest emission wins; unhandled result types leave the state
 * unchanged.
 */
package app.compose.util

import api.ApiError
import app.prefs.sync.Error
import app.prefs.sync.Success

class CollectContentAction(
        private val viewModel: LearnViewModel,
        private val links: List<LinkContent>) {

    suspend operator fun invoke() {

        viewModel.contentRepository.submitBasketItems(viewModel.getLanguageCode(), links).collect {
            when(it) {
                is ValidationError -> viewModel.resultState.value = Error(ApiError(message = "410"))
                is SimpleError ->  viewModel.resultState.value = Error(it.error)
                is Success<*> -> viewModel.resultState.value = it
                else -> {}
            }
        }
    }
}

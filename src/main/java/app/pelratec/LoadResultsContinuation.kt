/*
 * Collects the result use case's responses for the view model's current answers and copies each
 * one into resultState. Data becomes a loaded SuccessResult, a failure becomes Error, and loading
 * becomes Empty.
 */
package app.pelratec

import app.beauty.EmptyResponse
import app.beauty.Failure
import app.beauty.LoadingResponse
import app.beauty.Success
import app.prefs.sync.Empty
import app.prefs.sync.Error
import app.prefs.sync.Success as Loaded
import app.prefs.sync.UiState
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun VallaTixViewModel.loadResults(userId: String?, resultState: MutableStateFlow<UiState<*>>) {
    // Any vallaTixData kept from an earlier fetch is passed as a Success default value.
    getVallaTixResultUseCase(
        lang = getLanguageCode(),
        answers = answers,
        userId = userId,
        defaultValue = vallaTixData?.let { Success(it) },
    ).collect { response ->
        when (response) {
            is Success -> {
                resultState.value = Loaded(SuccessResult(response.data))
            }

            is Failure -> {
                resultState.value = Error(response.requestError)
            }

            is LoadingResponse -> {
                // Only LoadingResponse resets the state to Empty; an EmptyResponse leaves
                // resultState as it was.
                resultState.value = Empty()
            }

            is EmptyResponse -> {
            }
        }
    }
}

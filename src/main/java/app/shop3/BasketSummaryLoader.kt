/*
 * Calls the repository's addProductToBasket with a basket id and publishes the result to the
 * caller's flow; on success it may also copy the same data into the repository's shared
 * loadingState.
 */
package app.shop3

import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.result2.ErrorState
import app.result2.SuccessResult
import api.ApiError
import kotlinx.coroutines.flow.MutableStateFlow

class BasketSummaryLoader(
    private val repository: ProductViewModel,
    private val basketId: String,
    private val resultState: MutableStateFlow<UiState<*>>
) {
    suspend fun execute() {
        val result = repository.addProductToBasket(basketId)
        if (result is SuccessResult) {
            resultState.value = Success(result)
            // Only when loadingState is not already Loading is it replaced by a fresh Success
            // wrapping the data just stored, and only then is stateFlow handed the result's
            // quantity.
            if (repository.loadingState.value !is Loading) {
                val uiState = resultState.value as Success<*>
                val newUi = Success(uiState.data)
                repository.loadingState.value = newUi
                repository.stateFlow.k(result.quantity)
            }
        } else if (result is ErrorState) {
            resultState.value = Error(result.error)
        } else {
            resultState.value = Error(ApiError())
        }
    }
}

/*
 * Runs one wishlist call with the repository's auth token and the product and variant ids, logs
 * the outcome, and publishes it to the shared result flow as Success or Error.
 */
package app.shop3

import api.ApiFailure
import api.ApiSuccess
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.prefs.sync.UiState
import api.ApiError
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger

class AddToWishlistJob(
    private val repository: ProductViewModel,
    private val productId: String,
    private val variantId: String,
    private val resultState: MutableStateFlow<UiState<*>>
) {
    suspend fun execute() {
        val result = repository.wishlistUseCase.updateWithAuthRetry(repository.getAuthToken(), productId, variantId)
        AppLogger.debug("addProductToWishlist $productId $result")
        if (result is ApiSuccess) {
            resultState.value = Success(result)
        } else if (result is ApiFailure) {
            resultState.value = Error(result.error)
        } else {
            // A result of any other type still becomes an Error wrapping a bare ApiError, so every
            // returned result leaves the flow in either Success or Error.
            resultState.value = Error(ApiError(message = ""))
        }
    }
}

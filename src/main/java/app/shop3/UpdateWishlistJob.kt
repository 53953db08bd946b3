/*
 * Sends the repository's auth token and a product id through the wishlist toggle use case and
 * stores the outcome in the shared result flow: ApiSuccess becomes Success, ApiFailure becomes
 * Error with its error, and any other result an Error with a bare ApiError.
 */
package app.shop3

import api.ApiFailure
import api.ApiSuccess
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.prefs.sync.UiState
import api.ApiError
import kotlinx.coroutines.flow.MutableStateFlow

class UpdateWishlistJob(
    private val repository: ProductViewModel,
    private val productId: String,
    private val resultState: MutableStateFlow<UiState<*>>
) {
    suspend fun execute() {
        val result = repository.wishlistToggleUseCase.fetchUserWithRetry(repository.getAuthToken(), productId)
        if (result is ApiSuccess) {
            resultState.value = Success(result)
        } else if (result is ApiFailure) {
            resultState.value = Error(result.error)
        } else {
            resultState.value = Error(ApiError(message = ""))
        }
    }
}

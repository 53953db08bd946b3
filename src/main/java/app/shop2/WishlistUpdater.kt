package app.shop2

import app.coroutine.WishlistRepository
import app.coroutine.WishlistUpdateTask
import app.prefs.sync.SettingsRepository
import app.wishlistresult.WishlistError
import app.wishlistresult.WishlistResult
import ri.withContext
import api.ApiError
import app.api2.ApiResponse
import app.api2.Data
import app.api2.EmptyEvent
import app.model.CountryCode
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.prefs.sync.UiState
import kotlinx.coroutines.flow.MutableStateFlow

class WishlistUpdater(
    private val repository: WishlistRepository,
    private val userRepository: SettingsRepository
) {
    /**
     * Runs the update on the repository's dispatcher and returns its result unchanged, error or
     * not.
     */
    suspend fun updateWithAuthRetry(productId: String, userId: String, token: String): Any? {
        val result: WishlistResult = withContext(repository.dispatcher) {
            WishlistUpdateTask(repository, productId, userId, token).invoke()
        }
        // Auth failures are recorded on the user repository before the result is handed back.
        if (result is WishlistError) {
            val code = result.error.code
            // 401 and 403 set the expired-login flag, 446 sets soft login; other codes record
            // nothing.
            if (code == 401 || code == 403) {
                userRepository.putExpiredLogin(true)
            } else if (code == 446) {
                userRepository.putSoftLogin(true)
            }
        }
        return result
    }

    /** Adds [productId] to the wishlist of the saved store; the outcome goes to [result]. */
    suspend fun addToWishlist(productId: String, result: MutableStateFlow<UiState<*>?>) {
        val storeCode = storeCode()
        publish(withContext(repository.dispatcher) { repository.add(storeCode, productId) }, result)
    }

    /** Takes [productId] off the wishlist of the saved store; the outcome goes to [result]. */
    suspend fun removeFromWishlist(productId: String, result: MutableStateFlow<UiState<*>?>) {
        val storeCode = storeCode()
        publish(withContext(repository.dispatcher) { repository.load(storeCode, productId) }, result)
    }

    private suspend fun storeCode(): String =
        (userRepository.getStringSetting("storeCode") ?: CountryCode.UK.code).lowercase()

    /** Success for an answer, Error for a failure (401/403 and 446 flag the login as updateWithAuthRetry does). */
    private suspend fun publish(response: ApiResponse, result: MutableStateFlow<UiState<*>?>) {
        result.value = when (response) {
            is Data<*>, is EmptyEvent -> Success(response)
            is app.api2.Error -> {
                val code = response.error.code
                if (code == 401 || code == 403) {
                    userRepository.putExpiredLogin(true)
                } else if (code == 446) {
                    userRepository.putSoftLogin(true)
                }
                Error(response.error)
            }
            else -> Error(ApiError(message = ""))
        }
    }
}

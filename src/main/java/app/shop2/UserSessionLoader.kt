/*
 * Loads a response on the repository's dispatcher and returns it unchanged. Before returning, a
 * failure with code 401 or 403 records an expired login and a failure with code 446 records a soft
 * login.
 */
package app.shop2

import app.coroutine.WishlistRepository
import app.prefs.sync.SettingsRepository
import kotlinx.coroutines.withContext
import network.ApiFailure
import network.ApiResponse

class UserSessionLoader(
    val repository: WishlistRepository,
    val userRepository: SettingsRepository
) {

    suspend fun fetchUserWithRetry(first: String, second: String): ApiResponse {
        val result: ApiResponse = withContext(repository.dispatcher) {
            repository.load(first, second)
        }
        if (result is ApiFailure) {
            when (result.error.code) {
                // Other failure codes and successful responses leave the stored flags untouched.
                401, 403 -> userRepository.putExpiredLogin(true)
                446 -> userRepository.putSoftLogin(true)
                else -> {
                    // no-op
                }
            }
        }
        return result
    }

}

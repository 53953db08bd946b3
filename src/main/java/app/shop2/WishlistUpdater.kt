package app.shop2

import app.coroutine.WishlistRepository
import app.coroutine.WishlistUpdateTask
import app.prefs.sync.SettingsRepository
import app.wishlistresult.WishlistError
import app.wishlistresult.WishlistResult
import ri.withContext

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
}

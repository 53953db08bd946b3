package app.shop2

import app.prefs.sync.SettingsRepository
import app.result2.ErrorState
import app.result2.LoadState
import app.shop.ShopFetchFirstTask
import app.shop.ShopFetchSecondTask
import app.shop.ShopStore
import ri.withContext

class ShopDataRepository(
    private val repository: ShopStore,
    private val userRepository: SettingsRepository
) {
    /**
     * 401 or 403 sets the expired-login flag, 446 sets the soft-login flag; other error codes only
     * return the ErrorState.
     */
    suspend fun loadShopItem(productId: String, categorySlug: String): LoadState<Any?> {
        val result = withContext(repository.ioDispatcher) {
            ShopFetchFirstTask(repository, productId, categorySlug).invoke()
        }
        if (result is ErrorState) {
            val code = result.error.code
            if (code == 401 || code == 403) {
                userRepository.putExpiredLogin(true)
            } else if (code == 446) {
                userRepository.putSoftLogin(true)
            }
        }
        return result
    }

    /**
     * Same handling as loadShopItem but with ShopFetchSecondTask; keep its code mapping matching
     * loadShopItem and WishlistUpdater.
     */
    suspend fun loadShopDetails(productId: String, categorySlug: String): LoadState<Any?> {
        val result = withContext(repository.ioDispatcher) {
            ShopFetchSecondTask(repository, productId, categorySlug).invoke()
        }
        if (result is ErrorState) {
            val code = result.error.code
            if (code == 401 || code == 403) {
                userRepository.putExpiredLogin(true)
            } else if (code == 446) {
                userRepository.putSoftLogin(true)
            }
        }
        return result
    }
}

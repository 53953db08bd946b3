/*
 * Loads shop item and detail pages and adds products to a basket, each on the store's io
 * dispatcher, returning a LoadState. After an error result, HTTP 401 or 403 sets the expired-login
 * flag and 446 sets the soft-login flag on the settings repository; other codes only pass the
 * error through. The methods share no state, so they can be called in any order.
 */
package app.shop2

import app.api2.Data
import app.api2.EmptyEvent
import app.api2.Error
import app.api2.addSimpleProduct
import app.prefs.sync.SettingsRepository
import app.result2.NetworkError
import app.result2.SuccessResult
import com.elvalin.mothership.model.LightBasket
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
    suspend fun loadShopItem(productId: String, categorySlug: String): LoadState {
        val result = withContext(repository.ioDispatcher) {
            // The task's result is cast to LoadState; a result of any other type throws
            // ClassCastException here.
            ShopFetchFirstTask(repository, productId, categorySlug).run() as LoadState
        }
        if (result is ErrorState) {
            val code = result.error.code
            // Example: a 403 sets expired login and the same ErrorState is still returned; 446
            // sets soft login instead, never both.
            if (code == 401 || code == 403) {
                userRepository.putExpiredLogin(true)
            } else if (code == 446) {
                userRepository.putSoftLogin(true)
            }
        }
        return result
    }

    /**
     * Same steps as loadShopItem, but runs ShopFetchSecondTask.
     */
    suspend fun loadShopDetails(productId: String, categorySlug: String): LoadState {
        val result = withContext(repository.ioDispatcher) {
            ShopFetchSecondTask(repository, productId, categorySlug).run() as LoadState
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
     * Adds one of [sku] to the basket of [basketId], then reads the basket's count back (the
     * bottom navigation's badge): SuccessResult(count), ErrorState with the same flag handling as
     * loadShopItem, or NetworkError when no answer came.
     */
    internal suspend fun addToBasket(basketId: String, sku: String): LoadState = withContext(repository.ioDispatcher) {
        val api = repository.dataSource.shopList()
        var result = api.addSimpleProduct(basketId, sku).invoke()
        if (result is Data<*> || result is EmptyEvent) {
            // The count request uses the lowercased basketId, while the add used it as given.
            result = api.checkoutRequest(basketId) { token ->
                api.toResult(api.basketItemService.getBasketCount(basketId.lowercase(), token))
            }
        }
        // A null totalQuantity becomes 0; any result that is neither Data nor Error maps to
        // NetworkError.
        when (result) {
            is Data<*> -> SuccessResult((result.data as LightBasket).totalQuantity ?: 0)
            is Error -> {
                val code = result.error.code
                if (code == 401 || code == 403) {
                    userRepository.putExpiredLogin(true)
                } else if (code == 446) {
                    userRepository.putSoftLogin(true)
                }
                ErrorState(result.error)
            }
            else -> NetworkError()
        }
    }
}

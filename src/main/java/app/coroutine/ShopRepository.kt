package app.coroutine

import app.api2.ApiResponse
import app.api2.Data
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * The wishlist reads the shop asks for, run on the wishlist repository's dispatcher: [fetchResult]
 * reads a store's wishlist from the backend, [request] gives the read that last succeeded for the
 * store and reads only when there is none.
 */
class ShopRepository(private val wishlistRepository: WishlistRepository) {
    private val results = HashMap<String, ApiResponse>()

    /** Reads the wishlist of [storeCode] (a success becomes the one the repository's observers see). */
    suspend fun fetchResult(storeCode: String): ApiResponse {
        val result = withContext(wishlistRepository.dispatcher, FetchWishlistBlock(wishlistRepository, storeCode))
        AppLogger.debug("getWishlist $storeCode: $result")
        return result
    }

    /** The wishlist of [storeCode] read before, or read now; only a success is kept. */
    suspend fun request(storeCode: String): ApiResponse {
        results[storeCode]?.let { return it }
        val result = fetchResult(storeCode)
        if (result is Data<*>) results[storeCode] = result
        return result
    }
}

package app.coroutine

import app.api2.ApiResponse
import kotlinx.coroutines.CoroutineScope

/** Reads the wishlist of [storeCode] (run with the repository's dispatcher). */
class FetchWishlistBlock(
    private val repository: WishlistRepository,
    private val storeCode: String
) : suspend (CoroutineScope) -> ApiResponse {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse = repository.fetchWishlist(storeCode)
}

package app.coroutine

import app.wishlistresult.WishlistResult

/** Adds [productId] to the wishlist of [storeCode] ([variantId] rides along for the caller's log). */
class WishlistUpdateTask(
    private val repository: WishlistRepository,
    private val storeCode: String,
    private val productId: String,
    private val variantId: String
) {
    suspend fun invoke(): WishlistResult = repository.add(storeCode, productId)
}

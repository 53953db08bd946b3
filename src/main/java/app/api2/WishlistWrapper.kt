/*
 * Deferred call adding a SKU to a wishlist, token looked up by wishlistId.
 */
package app.api2

internal fun ShopApi.addToWishlist(wishlistId: String, sku: String) = suspend {
    checkoutRequest(wishlistId) { token ->
        val response = wishlistService.addWishlistItem(token, wishlistId.lowercase(), sku)
        toResult(response)
    }
}

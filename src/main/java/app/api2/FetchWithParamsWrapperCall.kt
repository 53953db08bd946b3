/*
 * Calls removeWishlistItem within executeRequest, wrapped by toResult.
 */
package app.api2

class FetchWithParamsWrapperCall(private val client: ShopApi, private val key: String, private val Product: String, private val key1: String) {

    suspend operator fun invoke() =
        client.executeRequest(key) { service ->
            client.toResult(client.wishlistService.removeWishlistItem(service, key.lowercase(), Product, key1))
        }
}

/*
 * Calls getWishlist within executeRequest, with the lowercased key; toResult wraps the response.
 */
package app.api2

class LookupLowercaseWrapperCall(private val client: ShopApi, private val key: String) {

    suspend operator fun invoke() =
        client.executeRequest(key) { service ->
            client.toResult(client.wishlistService.getWishlist(service, key.lowercase()))
        }
}

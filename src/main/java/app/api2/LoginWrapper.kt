/*
 * Deferred call creating a guest user with key's saved token.
 */
package app.api2

internal fun ShopApi.createGuestUser(key: String) = suspend {
    checkoutRequest(key) { token ->
        val response = addressService.createGuestUser(token)
        toResult(response)
    }
}

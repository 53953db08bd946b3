/*
 * Returns a deferred call that sets a basket item's quantity, always to one, using the basket's
 * saved token.
 */
package app.api2

import com.elvalin.mothership.model.Quantity

internal fun ShopApi.setQuantity(basketId: String, sku: String) = suspend {
    checkoutRequest(basketId) { token ->
        val basketProductQuantity: Quantity = Quantity(1)
        val response = basketItemService.updateBasketProductQuantity(token, basketId.lowercase(), sku, basketProductQuantity)
        toResult(response)
    }
}

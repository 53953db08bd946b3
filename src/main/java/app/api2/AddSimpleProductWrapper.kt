/*
 * Returns a deferred call adding one unit of a SKU to a basket.
 */
package app.api2

import com.elvalin.mothership.model.AddBasketProductSimple

internal fun ShopApi.addSimpleProduct(basketId: String, sku: String) = suspend {
    checkoutRequest(basketId) { token ->
        val basketProduct: AddBasketProductSimple = AddBasketProductSimple(1)
        // Only the path id is lowercased; the token lookup keeps basketId's case.
        val response = basketItemService.addBasketProduct(token, basketId.lowercase(), sku, basketProduct)
        toResult(response)
    }
}

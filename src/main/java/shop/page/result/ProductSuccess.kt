/*
 * Successful product fetch holding the product's details. toString prints it as Success.
 */
package shop.page.result

import app.shop.product.ProductDetails

data class ProductSuccess(val product: ProductDetails) : ProductFetchResult() {
    override fun toString(): String = "Success(product=$product)"
}

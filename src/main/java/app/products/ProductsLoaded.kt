/*
 * Successful products result holding the loaded list; it prints as Data(products=...).
 */
package app.products

import app.shop.product.ProductDetails as Product

internal data class ProductsLoaded(
  val products: ArrayList<Product>
) : ProductsResult() {
  override fun toString(): String = "Data(products=$products)"
}

/*
 * Pairs one non-null product's details with a nullable, untyped list of complementary products.
 */
package app.beauty

import app.shop.product.ProductDetails

data class ProductData(
	val product: ProductDetails,
	val complementaryProducts: List<Any?>?) {
	override fun toString(): String =
		"VallaTixProductData(product=$product, complementaryProducts=$complementaryProducts)"
}

/*
 * Names one subcategory and holds its nullable list of products.
 */
package app.beauty

data class SubCategoryData(
	val name: String?,
	val products: List<ProductData>?) {
	override fun toString(): String =
		"VallaTixSubCategoryData(name=$name, products=$products)"
}

/*
 * Top-level holder for a nullable list of product categories.
 */
package app.beauty

data class CategoriesData(
	val categories: List<CategoryData>?) {
	override fun toString(): String = "VallaTixData(categories=$categories)"
}

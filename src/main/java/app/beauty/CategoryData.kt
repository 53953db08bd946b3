/*
 * Names one category and holds its nullable list of subcategories.
 */
package app.beauty

data class CategoryData(
	val name: String?,
	val subCategories: List<SubCategoryData>?) {
	override fun toString(): String =
		"VallaTixCategoryData(name=$name, subCategories=$subCategories)"
}

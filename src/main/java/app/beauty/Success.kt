/*
 * Wraps loaded category data as the successful VallaTixResponse variant.
 */
package app.beauty

data class Success(
	val data: CategoriesData) : VallaTixResponse {
	override fun toString(): String = "Data(data=$data)"
}

/*
 * Serializable image metadata; the JSON "description" key fills alt, null when missing.
 */
package algolia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaImage(
	val title: String,
	@SerialName("description")
	val alt: String? = null,
	val imageSrc: String,
	val width: Int,
	val height: Int,
)

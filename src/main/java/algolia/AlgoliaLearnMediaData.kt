/*
 * Serializable learn-media record: id is read from the JSON "objectID" key, title is required, and
 * every other field defaults to null when absent.
 */
package algolia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaLearnMediaData(
	@SerialName("objectID")
	val id: String,
	val title: String,
	val type: String? = null,
	val image: AlgoliaImage? = null,
	val description: String? = null,
	val tags: List<AlgoliaLearnVideoTag>? = null,
	val publishedDate: String? = null,
	val createdDate: String? = null,
	val video: AlgoliaVideo? = null,
	val productSkus: List<String>? = null,
	val productSlugs: List<String>? = null,
	val appearances: List<LearnProductInfo>? = null,
	val longDescription: String? = null,
)

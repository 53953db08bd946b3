/*
 * Serializable tag holding one required name, used in media records' tag lists.
 */
package algolia

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaLearnVideoTag(val name: String)

/*
 * Serializable video data: orientation and duration are required; the source and both posters
 * default to null.
 */
package algolia

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaVideo(
    val src: String? = null,
    val orientation: String,
    val durationSeconds: Long,
    val poster: AlgoliaImage? = null,
    val posterImageHorizontal: AlgoliaImage? = null
)

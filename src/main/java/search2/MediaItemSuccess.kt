package search2

import com.elvalin.magic.learn.domain.MediaInfo

/**
 * Holds a single media item. toString labels it Data, not Success.
 */
data class MediaItemSuccess(val item: MediaInfo) : MediaItemResult {
    override fun toString() = "Data(item=$item)"

    /** The item, under the name the tag carousel reads it by. */
    val data: MediaInfo get() = item
}

package search2

import com.elvalin.magic.learn.domain.MediaInfo

/**
 * The carousel list that queryVideosByTags wraps in Success. toString prints it as Data.
 */
data class VideoListSuccess(val list: ArrayList<MediaInfo>) : VideoResult {
    override fun toString() = "Data(list=$list)"
}

/*
 * Carousel result whose list searchVideosByTags passes straight into Success.
 */
package search2

import com.elvalin.magic.learn.domain.VideoCarouselsList

data class VideoListSuccess(val list: ArrayList<VideoCarouselsList>) : VideoResult {
    override fun toString() = "Data(list=$list)"
}

/*
 * Fills a lazy row scope with at most itemCount videos from carousels.videoList, each drawn by
 * VideoCarouselItem. ItemTypeLambda supplies the content types, and j0.b_2 wraps the item content
 * before j.p registers the items.
 */
package app.learn.carousel

import G.G_2
import G.j
import G.x_2

import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.VideoCarouselsList

import handlers.VideoClickHandler

import lists.ItemTypeLambda

import player.VideoPlayer

class VideoCarouselRow(
    val carousels: VideoCarouselsList,
    val itemCount: Int,
    val rowSpacing: Float,
    val onVideoClick: VideoClickHandler,
    val tag: LearnTag,
    val videoPlayer: VideoPlayer?,
    val playedTracker: G_2
) : Function1<x_2, Unit> {

    override fun invoke(scope: x_2) {
        // take keeps fewer items when the list is shorter, and p() receives this trimmed size,
        // which matches the list that VideoCarouselItem indexes into.
        val items = carousels.videoList.take(itemCount)
        val size = items.size
        val contentType = ItemTypeLambda(8, items)
        val itemContent = VideoCarouselItem(
            items,
            rowSpacing,
            onVideoClick,
            tag,
            videoPlayer,
            carousels,
            playedTracker
        )
        val composableItem = j0.b_2(true, -1091073711, itemContent)
        (scope as j).p(size, null, contentType, composableItem)
    }
}

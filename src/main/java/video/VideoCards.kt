package video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.image.AsyncImage
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import handlers.VideoClickHandler

/** The learn carousels' video card. */
object VideoCards {
    /**
     * One carousel video: its image and its title; a tap on the card hands the video and the
     * carousel's [tag] to [onVideoClick]. [index] is the video's place in its carousel.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun videoCard(
        modifier: Modifier,
        item: MediaInfo,
        index: Int,
        onVideoClick: VideoClickHandler,
        tag: LearnTag,
        composer: Any?,
        changed: Int,
    ) {
        Column(modifier.clickable { onVideoClick.onVideoClick(item, tag) }) {
            AsyncImage(item.image?.imageSource, item.image?.alt)
            Text(item.title, Modifier.testTag("carousel_video"))
        }
    }
}

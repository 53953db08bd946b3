package video

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elvalin.magic.learn.domain.MediaInfo
import image.NetworkImage
import text.DefaultText

/** What a video card shows of a media item: its thumbnail and title. */
data class VideoItemData(val thumbnailUrl: String?, val title: String) {
    constructor(mediaInfo: MediaInfo) : this(mediaInfo.image?.imageSource, mediaInfo.title)
}

/** A video card's content: the thumbnail, then the title. */
@Composable
fun VideoItemContent(data: VideoItemData, mediaInfo: MediaInfo) {
    NetworkImage(data.thumbnailUrl, mediaInfo.image?.alt, Modifier)
    DefaultText(text = data.title)
}

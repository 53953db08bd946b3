package app.auth2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.media2.VideoTracker
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo

/**
 * A learn tag's videos (the app's composable R8 put in ComposeUtils as `LearnTagsContent`): the
 * videos of [tag] one under another in [listState]'s list; a tap on one hands the video and [tag] to
 * [onVideoClick], and [tracker] is told of each video shown.
 */
@Composable
fun learnTagVideos(
    videos: List<*>,
    tag: LearnTag,
    listState: LazyListState,
    onVideoClick: (Any?, Any?) -> Any?,
    tracker: VideoTracker?,
) {
    LazyColumn(Modifier.testTag("learn_tag_videos"), state = listState) {
        items(videos.filterIsInstance<MediaInfo>()) { video ->
            Text(video.title, Modifier.testTag("learn_tag_video").clickable { onVideoClick(video, tag) })
            LaunchedEffect(video) { tracker?.trackCarouselEvent(video, tag, null) }
        }
    }
}

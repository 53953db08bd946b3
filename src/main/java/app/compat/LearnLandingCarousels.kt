package app.compat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.media2.VideoTracker
import com.elvalin.magic.learn.domain.VideoCarouselsList

/**
 * The learn landing page's carousels (the app's composable R8 put in ParcelReader as
 * `LandingContent`), one under another in [listState]'s list: each carousel's tag as a heading, a tap
 * on which hands the carousel to [onCarouselClick] (its full list), then its videos; a tap on a video
 * hands the video and the carousel's tag to [onVideoClick], and [tracker] is told of each video shown.
 */
@Composable
fun learnLandingCarousels(
    carousels: List<*>,
    listState: LazyListState,
    onVideoClick: (Any?, Any?) -> Any?,
    onCarouselClick: (Any?) -> Unit,
    tracker: VideoTracker?,
) {
    LazyColumn(Modifier.testTag("learn_landing"), state = listState) {
        items(carousels.filterIsInstance<VideoCarouselsList>()) { carousel ->
            Text(
                carousel.tag.name,
                Modifier.testTag("learn_carousel_title").clickable { onCarouselClick(carousel) },
                fontWeight = FontWeight.Bold,
            )
            for (video in carousel.videoList) {
                Text(video.title, Modifier.testTag("learn_carousel_video").clickable { onVideoClick(video, carousel.tag) })
                LaunchedEffect(video) { tracker?.trackCarouselEvent(video, carousel.tag, null) }
            }
        }
    }
}

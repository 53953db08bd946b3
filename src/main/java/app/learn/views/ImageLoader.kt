package app.learn.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.learn.nav.ThemeSettings
import app.media2.VideoTracker
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.VideoCarouselsList

/** The learn landing's carousel composable, in the decompiled call form its restart lambda calls. */
object ImageLoader {
    /**
     * One carousel (modifier, on tagged video click, on carousel click, carousel, carousel index,
     * video tracker, tag, composer, changed): the tag's name, which opens the carousel
     * ([onCarouselClick] with [carousels]), over a row of its videos; tapping a video hands it and
     * [tag] to [onTaggedVideoClick], and each video shown is reported once to [videoTracker] as
     * displayed in the carousel. [carouselIndex] is the carousel's place on the landing.
     */
    @JvmStatic
    @Composable
    fun learnCarousel(
        modifier: Modifier,
        onTaggedVideoClick: (Any?, Any?) -> Any?,
        onCarouselClick: ThemeSettings,
        carousels: VideoCarouselsList,
        carouselIndex: Int,
        videoTracker: VideoTracker,
        tag: LearnTag,
        composer: Any?,
        changed: Int,
    ) {
        Column(modifier.testTag("carousel")) {
            Text(tag.name, Modifier.testTag("carousel_title").clickable { onCarouselClick(carousels) })
            LazyRow(Modifier.testTag("carousel_videos")) {
                items(carousels.videoList.size) { index ->
                    val video = carousels.videoList[index]
                    LaunchedEffect(video) { videoTracker.trackCarouselEvent(video, tag, null) }
                    Text(video.title, Modifier.testTag("carousel_video").clickable { onTaggedVideoClick(video, tag) })
                }
            }
        }
    }
}

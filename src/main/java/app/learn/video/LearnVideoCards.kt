package app.learn.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.learn.LearnLandingState
import app.learn.nav.LearnLandingLambda
import app.media2.VideoTracker
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.VideoCarouselsList

/** A learn landing carousel as one lazy item (app.question.LazyItemContent kind 3), drawn as the landing's list draws it. */
object LearnVideoCards {
    /**
     * The carousel's tag as its title (a tap hands the carousel to [onCarouselClick]), then its
     * videos (a tap hands the video and [tag] to [onVideoClick]), each counted as displayed by [tracker].
     */
    @JvmStatic
    @Composable
    fun LearnVideoCard(
        modifier: o0.p_2?,
        onCarouselClick: LearnLandingLambda,
        onVideoClick: LearnLandingState,
        carousel: VideoCarouselsList,
        index: Int,
        tracker: VideoTracker?,
        tag: LearnTag,
        composer: Composer?,
        changed: Int,
    ) {
        Column(modifier ?: Modifier) {
            Text(tag.name, Modifier.testTag("learn_carousel_title").clickable { onCarouselClick(carousel) }, fontWeight = FontWeight.Bold)
            for (video in carousel.videoList) {
                Text(video.title, Modifier.testTag("learn_carousel_video").clickable { onVideoClick(video, tag) })
                LaunchedEffect(video) { tracker?.trackCarouselEvent(video, tag, null) }
            }
        }
    }
}

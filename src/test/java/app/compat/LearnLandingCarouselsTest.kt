package app.compat

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.ComposeView
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.learn.domain.VideoCarouselsList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The learn landing carousels: a tapped video goes out with its carousel's tag, a tapped heading with its carousel. */
@RunWith(RobolectricTestRunner::class)
class LearnLandingCarouselsTest {

    @Test
    fun aTappedVideoGoesOutWithItsCarouselsTagAndATappedHeadingWithTheCarousel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val eyes = VideoCarouselsList(LearnTag("Eyes"), listOf(MediaInfo(id = "v1", title = "Smoky eye")))
        val lips = VideoCarouselsList(LearnTag("Lips"), listOf(MediaInfo(id = "v2", title = "Matte lip"), MediaInfo(id = "v3", title = "Gloss")))
        val videoClicks = ArrayList<Pair<Any?, Any?>>()
        val carouselClicks = ArrayList<Any?>()
        val view = ComposeView(activity)
        view.setContent {
            ParcelReader.LandingContent(
                listOf(eyes, lips),
                LazyListState(),
                { video, tag -> videoClicks.add(video to tag) },
                { carousel -> carouselClicks.add(carousel) },
                null,
                null,
                0,
            )
        }
        activity.setContentView(view)
        view.compose()
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        val gloss = view.findByText("Gloss")
        val lipsHeading = view.findByText("Lips")
        assertNotNull(view.dump(), gloss)
        assertNotNull(view.dump(), lipsHeading)
        gloss!!.click()
        lipsHeading!!.click()
        assertEquals(listOf<Pair<Any?, Any?>>(lips.videoList[1] to LearnTag("Lips")), videoClicks)
        assertEquals(listOf<Any?>(lips), carouselClicks)
    }
}

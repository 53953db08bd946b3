package directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.learn.nav.ActionLearnToShoppable
import com.elvalin.magic.R
import com.elvalin.magic.learn.domain.MediaInfo
import java.io.Serializable

/** The learn graph's directions to a video: full screen in the media activity, or its shoppable page. */
object LearnVideoRequestFactory {

    /** [video] in the media activity's full-screen player (the tutorial graph), titled [title]. */
    @JvmStatic
    fun toLearnVideoFullScreen(title: String, video: MediaInfo): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.action_shoppable_content_fragment_to_learn_video_full_screen_fragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("graph", R.navigation.tutorial_graph)
                putString("title", title)
                putString("link", video.video?.videoSrc ?: "")
                if (video is Parcelable) putParcelable("video", video) else putSerializable("video", video as Serializable)
            }
    }

    /** The shoppable content page of [video], titled [title]. */
    @JvmStatic
    fun actionLearnToLearnShoppable(title: String, video: MediaInfo): NavDirections =
        ActionLearnToShoppable(title, video.id, null, video, false)
}

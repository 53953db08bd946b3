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
    fun toLearnVideoFullScreen(title: String, video: MediaInfo): NavDirections =
        app.media.ShoppableToMediaAction(title, video.video?.videoSrc ?: "", video.video?.orientation?.toString() ?: "UNKNOWN", video)

    /** The shoppable content page of [video], titled [title]. */
    @JvmStatic
    fun actionLearnToLearnShoppable(title: String, video: MediaInfo): NavDirections =
        ActionLearnToShoppable(title, video.id, null, video, false)
}

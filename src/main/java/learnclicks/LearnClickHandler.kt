package learnclicks

import app.navigation2.NavigationHelper
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import directions.LearnDirections
import messages.MessageViews
import services.AppServices
import java.util.Locale

/**
 * A learn video tapped in a list of [tag]'s videos: a video with a source opens on the shoppable
 * video screen (its title in upper case); one without video data shows the "not available"
 * message.
 */
class LearnClickHandler(private val services: AppServices) : (Any?, Any?) -> Any? {
    override fun invoke(video: Any?, tag: Any?): Any? {
        val info = video as MediaInfo
        val videoData = info.videoData
        if (videoData != null) {
            if (videoData.videoSrc != null) {
                val title = info.title.uppercase(Locale.ROOT)
                NavigationHelper.navigate(services.navController, LearnDirections.create(title, tag as LearnTag?, info, 18), null)
            }
        } else {
            MessageViews.showMessage(services.fragment.view, null, 2132017894, null, null, 13)
        }
        return Unit
    }
}

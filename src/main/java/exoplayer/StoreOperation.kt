package exoplayer

import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import com.elvalin.magic.learn.domain.MediaInfo
import directions.LearnVideoRequestFactory

/**
 * A player screen's callback; [kind] says which: 7 the shoppable content's playback reports
 * ([target] the ShoppableContentFragment, [host] its player binding), 26 the full-screen video's,
 * 6 the shoppable content's full-screen button ([target] the MediaInfo, [host] the fragment).
 */
class StoreOperation(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val host: Any?) :
    PlayerView.FullscreenButtonClickListener {

    /** Kind 6: the full-screen button opens [target]'s video in the full-screen player. */
    override fun onFullscreenButtonClick(isFullScreen: Boolean) {
        val video = target as MediaInfo
        (host as Fragment).findNavController().navigate(
            LearnVideoRequestFactory.toLearnVideoFullScreen(title = video.title, video = video)
        )
    }
}

package app.media

import android.view.View
import androidx.media3.exoplayer.PlayerMessage
import app.animation2.FairyLifecycleObserver
import app.binding.HomeBinding

/**
 * The player message the theme video sends once its first frames are out: the video player is
 * shown and, when the header has a background image, the background is hidden behind it.
 */
class FairyVideoMessageTarget(
    private val observer: FairyLifecycleObserver,
    private val binding: HomeBinding,
) : PlayerMessage.Target {
    override fun handleMessage(messageType: Int, payload: Any?) {
        if (observer.hasBackground) {
            binding.fairyContainerBackground.visibility = View.GONE
        }
        binding.fairyContainerVideoPlayer.visibility = View.VISIBLE
    }
}

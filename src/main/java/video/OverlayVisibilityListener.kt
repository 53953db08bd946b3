package video

import android.view.View
import androidx.media3.common.Player

/** Shows [overlay] (the poster drawn over a video) while the player is not playing and hides it while it plays. */
class OverlayVisibilityListener(private val overlay: View) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        overlay.visibility = if (isPlaying) View.GONE else View.VISIBLE
    }
}

/*
 * Reacts to player callbacks for one PlayerView. It ties keepScreenOn to playback, shows an error
 * view on failure, and logs loading and state changes. Once releasePlayer clears playerView, the
 * view updates are skipped.
 */
package app.player

import androidx.media3.ui.PlayerView
import app.ui.PlaybackError
import app.ui.PlayerListener
import app.ui.labels.PlayerErrorViews
import logging.AppLogger

open class PlayerEventListener(
    var playerView: PlayerView?,
    val keepScreenOn: Boolean
) : PlayerListener {
    /**
     * The screen stays on only while playing, and only if the listener was built with keepScreenOn
     * set to true.
     */
    override fun F(isPlaying: Boolean) {
        // Keep the screen on if playback is in progress and the flag is set.
        playerView?.keepScreenOn = isPlaying && keepScreenOn
    }

    override fun a(error: PlaybackError) {
        this.playerView?.run {
            PlayerErrorViews.showPlayerError(this, null, null, 13)
        }
    }

    final override fun g(isLoading: Boolean) {
        AppLogger.d("isLoading $isLoading")
    }

    /**
     * Codes 1 to 4 are logged by name; any other value, for example 7, is logged as "Unknown 7".
     */
    override fun k(playbackState: Int) {
        AppLogger.d(
            "onPlaybackStateChanged " +
                when (playbackState) {
                    1 -> "STATE_IDLE"
                    2 -> "STATE_BUFFERING"
                    3 -> "STATE_READY"
                    4 -> "STATE_ENDED"
                    else -> "Unknown ".plus(playbackState)
                }
        )
    }
}

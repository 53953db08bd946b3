package app.recycler

import android.view.View
import logging.AppLogger
import app.ui.PlaybackError

class PlayerEventListener(
    val videoPlayer: VideoPlayer,
) : app.player.PlayerEventListener(videoPlayer.styledPlayerView, keepScreenOn = false) {

    var retryCount = 0
    var retrying = false

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        if (playWhenReady) {
            // Asking to play again resets the retry count.
            retryCount = 0
            videoPlayer.styledPlayerView.visibility = View.VISIBLE
        }
    }

    override fun onPlayerError(error: PlaybackError) {
        AppLogger.error("onPlayerError", arrayOf<Any>(), error)

        videoPlayer.player?.apply {
            // The count rises before the check, so a retryLimit of 3 gives two retries; the third
            // error releases the player and runs onRetryExhausted.
            if (++retryCount < videoPlayer.viewHolder.retryLimit) {
                stop()
                retrying = true
                prepare()
            } else {
                videoPlayer.releasePlayer()
                videoPlayer.viewHolder.onRetryExhausted?.run()
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // Resume a retried player once it is buffering or ready again
        // A card the autoplay controller picked starts once its player is ready.
        if (state == 3 && autoPlay) {
            autoPlay = false
            videoPlayer.player?.play()
        }
        if (state == 3 || state == 2) {
            if (retrying) {
                // Cleared first, so only the first buffering or ready state after a retry calls
                // play.
                retrying = false
                videoPlayer.player?.play()
            }
        }
    }

    /** Set by the autoplay controller for the card it picked: play once the player is ready. */
    var autoPlay = false
}

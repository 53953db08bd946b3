package app.recycler

import android.view.View
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.common.Player as PlayerBase
import androidx.media3.common.Player as EnginePlayer
import app.tasks2.DispatchTask

abstract class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun playerView(): PlayerView?

    var url = String()

    /**
     * Counts every error, including the first.
     */
    var retryLimit: Int = 3

    var onRetryExhausted: DispatchTask? = null

    /**
     * Created on first access; when player3 is null, null is cached and no player is ever made.
     */
    val playerLazy: Lazy<VideoPlayer?> = lazy {
        playerView()?.let { VideoPlayer(this, it) }
    }

    open fun releasePlayer(){
        // Reading value here creates the player if none exists yet; a null or differently typed
        // player is handled by the casts.
        playerLazy.value?.let { videoPlayer ->
            val playerView = videoPlayer.styledPlayerView
            (playerView.player as EnginePlayer?)?.setPlayWhenReady(false)
            (playerView.player as PlayerBase?)?.seekTo(0L)
        }
    }

    /** The card's player, made on first access (null when the card has no player view). */
    fun getPlayer(): VideoPlayer? = playerLazy.value

    /** Pauses the video and rewinds it to the start (what releasePlayer does for a card). */
    fun pausePlayback() = releasePlayer()

    /** The card's video link (the binders set it under this name). */
    var videoUrl: String
        get() = url
        set(value) { url = value }
}

/*
 * Plays the video of one VideoViewHolder card in its PlayerView, muted and without controls. The
 * link is read from the holder each time a media item is built. Its listener retries failed
 * playback up to the holder's limit.
 */
package app.recycler

import android.net.Uri
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.player.MediaPlayerHost
import app.player.PlayerConfig
import androidx.media3.common.MediaItem

class VideoPlayer(val viewHolder: VideoViewHolder,
                  @JvmField val styledPlayerView: PlayerView
) : MediaPlayerHost(styledPlayerView.context, PlayerConfig(
    /* playWhenReady = */ false,
    /* showControls = */ false,
    /* muteAudio = */ true,
    0L, /* repeatMode = */ 1, 0,
)) {

    override fun getPlayerView(): PlayerView? = styledPlayerView

    override fun getPlayerControlView(): PlayerControlView? = null

    override fun createMediaItem(): MediaItem {
        // The holder's url must be set before the media item is built, or the player gets an empty
        // link.
        val link = viewHolder.url
        // Links with a blank or non-https scheme are switched to https
        val mediaUri = Uri.parse(link)
            ?.let { uri ->
                if (uri.scheme.isNullOrBlank() || !uri.scheme.equals("https", true)) {
                    uri.buildUpon().scheme("https").build()
                } else {
                    uri
                }
            }
            ?: Uri.EMPTY
        return MediaItem.fromUri(mediaUri)
    }

    /**
     * Each call makes a new listener with its retry count at zero.
     */
    override fun createPlayerListener(): app.player.PlayerEventListener = PlayerEventListener(this)
}

/*
 * Drives a caller-owned ExoPlayer from a boolean flag. When the flag becomes true, it loads the
 * item's video from the start, loops it and plays it. When the flag becomes false, it only pauses
 * the player.
 */
package app.productcard

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.shop.product.VideoItem

// VideoPlayer composable
@Composable
fun VideoPlayerSync(player: ExoPlayer, videoHolder: VideoItem, shouldPlay: MutableState<Boolean>) {

    // Keyed on the flag's value, so the effect reruns only when that value changes.
    LaunchedEffect(shouldPlay.value) {
        if (shouldPlay.value) {
            // Links without a usable scheme are forced to https
            val uri = (videoHolder.video?.videoSrc ?: "")
                .toUri()
                ?.let {
                    if (it.scheme.isNullOrBlank() || !it.scheme.equals("https", true))
                        it.buildUpon().scheme("https").build()
                    else it
                } ?: Uri.EMPTY

            player.run {
                // The start position of 0 means every switch back to playing restarts the video
                // instead of continuing it.
                setMediaItem(MediaItem.fromUri(uri), 0L)
                repeatMode = Player.REPEAT_MODE_ALL
                prepare()
                playWhenReady = true // Start playback when set to play
            }
        }else{
            player.run {
                playWhenReady = false // Pause video when shouldPlay is false
            }
        }
    }
}

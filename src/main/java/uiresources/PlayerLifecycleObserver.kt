package uiresources

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * Keeps a product video's player in step with the screen that shows it: stopping the screen pauses
 * playback, and resuming it plays again what was playing when it stopped. The composable that adds
 * it removes it and releases the player when it leaves the composition (DisposeHandler kind 0).
 */
class PlayerLifecycleObserver(private val player: ExoPlayer) : LifecycleEventObserver {
    private var resumeOnStart = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                resumeOnStart = player.playWhenReady
                player.playWhenReady = false
            }
            Lifecycle.Event.ON_RESUME -> if (resumeOnStart) {
                resumeOnStart = false
                player.playWhenReady = true
            }
            else -> {}
        }
    }
}

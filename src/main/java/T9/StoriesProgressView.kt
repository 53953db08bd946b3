package T9

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elvalin.magic.learn.domain.MediaInfo

/**
 * Keeps the playing position of the shoppable page's video: playback of [playMedia]'s media runs
 * while [owner] is resumed, pauses with it, and [currentPosition] is the time played (ms), from
 * where the media was left last time. [release] stops it for good.
 */
class StoriesProgressView(private val owner: LifecycleOwner) : DefaultLifecycleObserver {
    var media: MediaInfo? = null
        private set
    private var playedMs = 0L
    private var startedAt = -1L
    private var released = false

    fun playMedia(mediaInfo: MediaInfo, lifecycleOwner: LifecycleOwner = owner, startPosition: Long = 0L) {
        media = mediaInfo
        playedMs = startPosition
        startedAt = -1L
        released = false
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            startedAt = SystemClock.elapsedRealtime()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (media != null && !released && startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    override fun onPause(owner: LifecycleOwner) {
        pause()
    }

    private fun pause() {
        if (startedAt >= 0) {
            playedMs += SystemClock.elapsedRealtime() - startedAt
            startedAt = -1L
        }
    }

    fun currentPosition(): Long =
        if (startedAt >= 0) playedMs + (SystemClock.elapsedRealtime() - startedAt) else playedMs

    fun release() {
        pause()
        released = true
        owner.lifecycle.removeObserver(this)
    }
}

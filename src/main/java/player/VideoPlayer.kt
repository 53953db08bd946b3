package player

import androidx.lifecycle.LifecycleOwner
import com.elvalin.magic.learn.domain.MediaInfo

/** The learn carousels' player: plays the carousel's visible video (the carousel named by its tag). */
interface VideoPlayer {
    fun play(video: MediaInfo, carousel: String, lifecycleOwner: LifecycleOwner)
}

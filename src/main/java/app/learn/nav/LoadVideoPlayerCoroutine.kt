/*
 * Coroutine body that creates the video player for a LearnVideoFragment, resuming from the
 * position saved for the current video's title. The fragment's binding must already exist, and
 * playerSource is assigned only after setupPlayer returns.
 */
package app.learn.nav

import android.content.Context
import android.widget.FrameLayout
import app.calendar.callback.VideoPlayerSource
import app.player.PlayerConfig
import com.elvalin.magic.learn.presentation.view.LearnVideoFragment
import kotlinx.coroutines.CoroutineScope

internal class LoadVideoPlayerCoroutine(
    private val fragment: LearnVideoFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = fragment.binding!!
        // The context comes from the binding's root view, which must be a FrameLayout or the cast
        // throws.
        val context: Context = (binding.root as FrameLayout).context
        val position: Long = fragment.progressViewModel.loadPosition(fragment.videoArgsViewModel.title)
        val config = PlayerConfig(false, false, false, position, 0, 23)
        val player = VideoPlayerSource(fragment, context, config)
        player.setupPlayer()
        fragment.playerSource = player
    }
}

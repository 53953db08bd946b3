package app.learn.nav

import android.content.Context
import android.widget.FrameLayout
import com.elvalin.magic.learn.presentation.view.LearnVideoFragment
import kotlinx.coroutines.CoroutineScope

internal class LoadVideoPlayerCoroutine(
    private val fragment: LearnVideoFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Precondition: the binding is still set when this runs. The !! throws otherwise.
        val binding = fragment.binding!!
        val context: Context = (binding.root as FrameLayout).context
        // Playback resumes from the position saved for this video id.
        val position: Long = fragment.progressRepository.getPosition(fragment.args.id)
        val config = VideoPlayerConfig(startPosition = position)
        val player = VideoPlayerController(fragment, context, config)
        player.setup()
        // Assigned only after setup returns, so the fragment never holds a player whose setup has
        // not finished.
        fragment.videoPlayer = player
    }
}

/*
 * Builds and starts the fullscreen player for the fragment's video, resuming from its saved
 * position. It then sets up the activity toolbar and routes navigation clicks through the player.
 * Finally it stores the player as the fragment's playbackClock. The call must run after the
 * fragment's binding exists.
 */
package app.learn.nav

import app.click.DispatchingClickListener
import app.imageloading.root
import app.imageloading.zToolbar
import app.media.ShoppablePlayerBinding
import app.media2.VideoTracker
import app.player.PlayerConfig
import com.elvalin.magic.learn.presentation.view.LearnVideoFullScreenFragment
import com.elvalin.magic.view.media.MagicMediaActivity

class LearnVideoFullScreenLoader(private val fragment : LearnVideoFullScreenFragment, private val activity: MagicMediaActivity) {

    suspend fun load() {
        // Both binding reads use !! and throw NullPointerException if the binding has been
        // cleared, for example while the suspend call waits.
        val currentContext = fragment.binding!!.root.context
        val progressViewModel = fragment.progressViewModel
        val existingProgress = progressViewModel.loadPosition(fragment.video.id)
        // Only the fourth value comes from saved state: the position returned by loadPosition for
        // this video id. The other values are fixed.
        val currentPlayerConfig = PlayerConfig(
            false, false, false, existingProgress, 0, 23
        )

        val currentPlayer = ShoppablePlayerBinding(fragment, currentContext, currentPlayerConfig, VideoTracker(
            fragment.analyticsProvider
        ))
        currentPlayer.setupPlayer()
        // Wires the toolbar through the new player, which then becomes the fragment's clock.
        currentPlayer.apply {
            fragment.binding!!.zToolbar.let { toolbar ->
                activity.setupToolbar(toolbar)
                // The listener is built with code 21 and gets both the player and the activity.
                toolbar.setNavigationOnClickListener(DispatchingClickListener(21, this, activity))
            }
        }
        fragment.playbackClock = currentPlayer
    }
}

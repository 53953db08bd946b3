/*
 * Passes the stored position of the current media to the player and then plays; without media the
 * position step is skipped, and without a tracker nothing runs.
 */
package app.media

import com.elvalin.magic.view.shoppable.ShoppableContentFragment

suspend fun ShoppableContentFragment.loadVideoDuration() {
        val finalPosition = mediaInfo?.let {
            trackingViewModel.loadPosition(it.id)
        }

        playerTracker?.let { player ->
            finalPosition?.let {
                player.player?.i2(5, it)
            }
            player.player?.play()
        }
    }

/*
 * Builds a player configuration holding the media's stored position and posts it, with the
 * fragment and media, to the container view's queue; the binding must be non-null here or the call
 * throws.
 */
package app.media

import app.binding.container
import app.player.PlayerConfig
import app.tasks.DispatchRunnable
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.view.shoppable.ShoppableContentFragment

suspend fun ShoppableContentFragment.prepareMediaPlayback(mediaInfo: MediaInfo) {
        val id = trackingViewModel.loadPosition(mediaInfo.id)
        val config = PlayerConfig(false, false, false, id, 0, 23)
        with(binding!!.container) {
            post(
                DispatchRunnable(this@prepareMediaPlayback, config, mediaInfo, 3)
            )
        }
    }

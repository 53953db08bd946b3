/*
 * Mirrors player callbacks onto the fairy views: a state change shows the video exactly when
 * playWhenReady is true, and an error hides it. The background flips the other way only if
 * owner.hasBackground is set.
 */
package app.animation2

import I2.H_2
import I2.L_2
import app.ui.extensions.visibleOrGone
import bj.c_2

class FairyPlayerListener(private val owner: FairyLifecycleObserver) :
    L_2 {

    /**
     * playbackState is not read.
     */
    override fun y(playbackState: Int, playWhenReady: Boolean) {
        c_2.a.b("setFairyVideo.onPlayerStateChanged $playWhenReady")
        applyVisibility(playWhenReady)
    }

    fun applyVisibility(visible: Boolean) {
        with(owner) {
            binding?.apply {
                if (hasBackground) {
                    fairyContainerBackground.visibleOrGone(!visible, false)
                }
                fairyContainerVideoPlayer.visibleOrGone(visible, false)
            }
        }
    }

    override fun a(error: H_2) {
        c_2.a.d("setFairyVideo.onPlayerError error found", arrayOf<Any>(), error)
        applyVisibility(false)
    }
}

/*
 * Drives the fairy intro from the activity lifecycle, choosing between a video on
 * fairyContainerVideoPlayer and the FairyAnimator. onCreate prepares the player, and onStart
 * clears animator.busy, posts a TaskRunnable for fairyImage unless the animation already played,
 * and re-applies the last theme. onPause and onDestroy set busy and cancel the animation, then
 * pause the player or hand it to i3 and h3. bindTheme picks the path: a theme with a video
 * schedules a player message, and one without plays the animator. The static played flag is shared
 * with HardwareLayerListener, which sets it.
 */
package app.animation2

import android.graphics.PointF
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.binding.HomeBinding
import app.di.BaseActivity
import app.dispatch.TaskRunnable
import app.dispatch.FairyAnimator
import app.media.FairyVideoMessageTarget
import bj.c_2
import L2.m_2
import P2.B_2
import T1.v_2
import theme.ThemeStyle
import theme.ThemeStyleProvider

class FairyLifecycleObserver(private val activity:BaseActivity, val binding: HomeBinding?) :DefaultLifecycleObserver{

    companion object {
        /**
         * Lives in the companion, so every observer in the process shares it; once
         * HardwareLayerListener sets it after an uncancelled end, onStart no longer posts the
         * fairy task.
         */
        var fairyAnimationPlayed = false
    }

    /**
     * Null until bindTheme first runs, so the first onStart re-binds nothing; after that, each
     * onStart applies the last theme again.
     */
    private var theme: ThemeStyle? = null
    private val animator = FairyAnimator(this)
    private var touchStartX = 0f
    var touchStartY = 0f
    val point = PointF()
    /**
     * Read by FairyPlayerListener, which toggles the background opposite the video only when this
     * is true.
     */
    var hasBackground = false
    private var progress = 0f
    var themeJob: ThemeStyleProvider? = null

    val playerListener = FairyPlayerListener(this)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (progress <= 0.9f) {
            prepareFairyPlayer()
        }
    }

    fun bindTheme(theme: ThemeStyle) {
        c_2.a.b("onThemeConsumed")
        this.theme = theme

        if (theme.video != null) {
            binding?.let { binding ->
                val player = binding.fairyContainerVideoPlayer.player
                if (player is ExoPlayer) {
                    // The player must be a B_2 as well as an ExoPlayer, or this cast throws.
                    val exoPlayer = player as B_2
                    exoPlayer.y3()
                    // Message delivered at position 100 on the main looper; each step checks it is not sent yet
                    val message = exoPlayer.M2(FairyVideoMessageTarget(this, binding))
                    m_2.i(!message.j)
                    message.i = 100L
                    val mainLooper = Looper.getMainLooper()
                    m_2.i(!message.j)
                    message.g = mainLooper
                    m_2.i(!message.j)
                    message.c()
                }
            }
        } else {
            // Without a video the animator plays, so one call takes one path and never both.
            animator.playAnimation()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        c_2.a.b("pause: cancel the current animation: ${animator.state}")
        // busy stays true from here until onStart sets it false again.
        animator.busy = true
        animator.cancelAnimation()
        pauseFairyPlayer()
    }

    fun prepareFairyPlayer() {
        (binding?.fairyContainerVideoPlayer?.player as? ExoPlayer)?.let {
            val exoPlayer = it as B_2
            // 1 is the idle playback state
            if (exoPlayer.Y2() == 1)
                exoPlayer.g3()
        }
    }

    fun pauseFairyPlayer() {
        (binding?.fairyContainerVideoPlayer?.player as? ExoPlayer)?.let {
            val exoPlayer = it as B_2
            // The opposite test to prepareFairyPlayer, so s3 runs only in states where g3 would
            // not.
            if (exoPlayer.Y2() != 1)
                exoPlayer.s3()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        c_2.a.b("destroy: animator ${animator.state}")
        animator.busy = true
        animator.cancelAnimation()
        binding?.let {
            (it.fairyContainerVideoPlayer.player as B_2?)?.let { player ->
                player.i3(playerListener)
                player.h3()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        binding?.apply {
            c_2.a.b("start: animator ${animator.state}")
            animator.busy = false

            if (fairyAnimationPlayed) {
                c_2.a.b("setFairyAnimation animation already played")
            } else {
                // Inside binding?.apply, this is the HomeBinding, not the observer.
                v_2.a(fairyImage, TaskRunnable(fairyImage, this, animator, null, 10))
            }
            theme?.let {theme ->
                bindTheme(theme)
            }
        }
    }

    /** [bindTheme] under the name the theme loader's bound reference calls. */
    fun applyStyle(theme: ThemeStyle) = bindTheme(theme)
}

package app.dispatch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import app.animation2.FairyLifecycleObserver
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the fairy's fly-in animation that the pre-draw task builds ([animatorSet], also published in
 * [state]) and plays it once the theme asks for it. While [busy] (paused or destroyed) nothing
 * starts. A run that ends without being cancelled marks the animation as played for every later
 * start.
 */
class FairyAnimator(private val observer: FairyLifecycleObserver) {
    @JvmField
    var animatorSet: AnimatorSet? = null

    @JvmField
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    var busy = false

    private var cancelled = false

    fun playAnimation() {
        if (busy) return
        val set = animatorSet ?: return
        if (set.isStarted) return
        cancelled = false
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                set.removeListener(this)
                if (!cancelled) FairyLifecycleObserver.fairyAnimationPlayed = true
            }
        })
        set.start()
    }

    fun cancelAnimation() {
        animatorSet?.cancel()
    }

    override fun toString(): String = "FairyAnimator(busy=$busy, started=${animatorSet?.isStarted == true})"
}

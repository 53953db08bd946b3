/*
 * Finishes the fairy animation when it ends without a cancel: it marks the animation played, sets
 * the view's layer type back to none and runs endAction.
 */
package app.animation2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import bj.c_2

class HardwareLayerListener(
    private val view: View,
    private val endAction: Runnable?,
) : AnimatorListenerAdapter() {

    /**
     * Never reset. Android calls onAnimationEnd after onAnimationCancel, and this flag turns that
     * end into a log line only.
     */
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        c_2.a.b("onAnimationEnd is cancelled $cancelled")
        if (!cancelled) {
            FairyLifecycleObserver.fairyAnimationPlayed = true
            view.setLayerType(View.LAYER_TYPE_NONE, null)
            endAction?.run()
        }
    }

    override fun onAnimationStart(animation: Animator) {
        c_2.a.b("onAnimationStart")
        super.onAnimationStart(animation)
    }
}

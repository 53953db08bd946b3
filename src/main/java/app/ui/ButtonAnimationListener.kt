package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.elvalin.magic.view.utils.ButtonWishlist

/**
 * The wishlist button's add animation: the click ([clickListener] on [view]) is passed on only
 * once the animation has run to its end (a cancelled animation passes nothing), and the listener
 * then takes itself off [button]'s animation. Progress updates change nothing.
 */
class ButtonAnimationListener(
    private val clickListener: View.OnClickListener?,
    private val view: View,
    private val button: ButtonWishlist,
) : Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        button.viewBinding.animationView.removeAnimatorListener(this)
        if (!cancelled) clickListener?.onClick(view)
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationUpdate(animation: ValueAnimator) {}
}

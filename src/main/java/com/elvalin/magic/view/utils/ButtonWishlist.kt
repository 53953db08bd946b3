/*
 * A wishlist toggle view that inflates a layout holding an image button and a Lottie animation,
 * and keeps the button's activated flag in activatedState. Clicks flip the flag through
 * setActivated, which sets the button and also hands the value to activatedState. While the view
 * is attached, btnActivationObserver turns each value into an animation progress of 0 or 1;
 * attaching passes the observer to activatedStateRef.f, and detaching passes it to
 * activatedStateRef.i after stopping the animation.
 */
package com.elvalin.magic.view.utils

import a5.x_2
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.c0_2
import androidx.lifecycle.d0_2
import app.binding.WishlistButtonBinding
import app.ui.util.UiUtils
import com.airbnb.lottie.LottieAnimationView
import com.elvalin.magic.R

open class ButtonWishlist(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    var viewBinding: WishlistButtonBinding

    private val activatedState = c0_2(false)
    /**
     * Same object as activatedState, not a copy, so calls through either name reach one state.
     */
    private val activatedStateRef = activatedState

    companion object {

        const val DEFAULT_STATE = 0
    }

    init {
        inflate(context, R.layout.wishlist_button, this)
        // Look up the bound views; the first one that is missing is reported
        var missingId = 2131362071
        val closeButton = UiUtils.findChildViewById(this, 2131362071) as ImageButton?
        var animationView: LottieAnimationView? = null
        if (closeButton != null) {
            // The second lookup runs only when the first view was found, so missingId moves to its
            // ID just before it; whichever lookup returns null leaves its own ID for the error
            // text.
            missingId = 2131362711
            animationView = UiUtils.findChildViewById(this, 2131362711) as LottieAnimationView?
        }
        if (closeButton == null || animationView == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        viewBinding = WishlistButtonBinding(this, closeButton, animationView)
    }

    /**
     * Jumps the animation straight to its last frame for true and its first for false, without
     * playing it. It is declared after init, but it is only used from the attach and detach
     * callbacks.
     */
    val btnActivationObserver = d0_2<Boolean> {
        this.viewBinding.animationView.apply {
            progress = if (it) 1f else 0f
        }
    }

    /**
     * Reads the inner button's flag, not this layout's own, so it matches whatever setActivated
     * last stored there.
     */
    final override fun isActivated(): Boolean = viewBinding.closeButton.isActivated

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activatedStateRef.f(btnActivationObserver)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancel any running animation
        viewBinding.animationView.apply {
            n.add(LottieAnimationView.a_2.PLAY_OPTION)
            h.apply {
                g.clear()
                b.cancel()
                if (!isVisible) {
                    f = x_2.NONE
                }
            }
        }
        activatedStateRef.i(btnActivationObserver)
    }

    override fun setActivated(activated: Boolean) {
        viewBinding.closeButton.setActivated(activated)
        activatedStateRef.k(activated)
    }

    /**
     * Wraps the caller's listener so that each click first flips the activated state, for example
     * from false to true, and only then calls l. The listener therefore sees the new value, and a
     * null l still toggles.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            isActivated = !isActivated
            l?.onClick(it)
        }
    }

    /** The button's activated (wishlisted) state as live data. */
    val viewModel: androidx.lifecycle.c0_2<Boolean> get() = activatedState
}

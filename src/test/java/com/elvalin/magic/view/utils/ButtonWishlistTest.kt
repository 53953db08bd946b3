/*
 * Builds a wishlist button in a bare activity and checks that both a click and a direct
 * isActivated change reach its viewModel value and its animation's progress.
 */
package com.elvalin.magic.view.utils

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wishlist button's activated state reaches its live data and its animation. */
@RunWith(RobolectricTestRunner::class)
class ButtonWishlistTest {

    @Test
    fun aTapActivatesTheButtonAndJumpsItsAnimationToTheEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = ButtonWishlist(activity, null)
        activity.setContentView(button)
        // This listener does nothing, so the activated change seen next comes from the button's
        // own click handling.
        button.setOnClickListener {}

        button.performClick()
        assertEquals(true, button.viewModel.value)
        // Progress 1 means the animation stands at its end straight away.
        assertEquals(1f, button.viewBinding.animationView.progress)
        // Set directly, without a click, the state still reaches the live data and resets the
        // progress to 0.
        button.isActivated = false
        assertEquals(false, button.viewModel.value)
        assertEquals(0f, button.viewBinding.animationView.progress)
    }
}

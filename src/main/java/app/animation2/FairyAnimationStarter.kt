/*
 * Passes the animator's state and an AnimatorSetNotNullSuspend(2, null) predicate to e0_2.m, then
 * starts the AnimatorSet it returns; a null result starts nothing.
 */
package app.animation2

import android.animation.AnimatorSet
import app.dispatch.FairyAnimator
import ui.e0_2
import ui.o0_2

class FairyAnimationStarter(private val animator: FairyAnimator) {

    suspend fun start() {
        val animatorFlow = animator.state as o0_2<Any?>
        val animatorSet = e0_2.m(animatorFlow, AnimatorSetNotNullSuspend(2, null) as suspend (Any?) -> Boolean) as AnimatorSet?
        animatorSet?.start()
    }
}

// Stands in for Jetpack Compose animation core (androidx.compose.animation.core) under its
// obfuscated package z: C_2 is FiniteAnimationSpec, n0_2.c updateTransition (the transition is
// remembered at the call site and moved to the new target at once).
@file:Suppress("ClassName")

package z

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache

interface C_2

object n0_2 {
    /** updateTransition(targetState, label) */
    @JvmStatic
    fun c(targetState: Any?, label: String?, composer: Composer, changed: Int, mask: Int): l0_2 {
        composer.startReplaceGroup(-1598434577)
        val transition = composer.cache(false) { l0_2(targetState, label) }
        transition.animateTo(targetState)
        composer.endReplaceGroup()
        return transition
    }

    /** createTransitionAnimation(transition, initial, target, spec, converter): a transition settles at
     * once, so the value is the target's when the transition is at its target, else the initial one. */
    @JvmStatic
    fun b(
        transition: l0_2, initialValue: Float, targetValue: Float, animationSpec: C_2?, converter: Any?,
        composer: Composer, changed: Int
    ): androidx.compose.runtime.State<Float> {
        val value = if (transition.c() == transition.d.getValue()) targetValue else initialValue
        return androidx.compose.runtime.mutableStateOf(value)
    }
}

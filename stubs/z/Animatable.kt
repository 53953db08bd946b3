// Stands in for Jetpack Compose animation core (androidx.compose.animation.core) under its obfuscated
// package z: e_2.a is Animatable(initialValue), d_2 the Animatable (d() its value), B_2.d LinearEasing,
// o0_2 TweenSpec (duration, easing; the mask says the delay is the default 0). No animation runs here:
// animateTo settles on the target at once, and the value is a state, so a reader sees the change.
@file:Suppress("ClassName")

package z

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.mutableStateOf

object e_2 {
    /** Animatable(initialValue) */
    @JvmStatic
    fun a(initialValue: Float): d_2 = d_2(initialValue)
}

class d_2(initialValue: Float) {
    private val state = mutableStateOf(initialValue)

    /** value */
    fun d(): Any = state.value

    /** animateTo(targetValue, animationSpec): the value becomes the target at once. */
    suspend fun animateTo(targetValue: Float, animationSpec: C_2?) {
        state.value = targetValue
    }
}

object B_2 {
    /** LinearEasing */
    @JvmField
    val d: Easing = LinearEasing
}

/** TweenSpec(durationMillis, delay = 0, easing) */
class o0_2(@JvmField val durationMillis: Int, @JvmField val easing: Easing, mask: Int) : C_2 {
    @JvmField
    val delay: Int = 0
}

// Stands in for Compose animation core's infinite transition (androidx.compose.animation.core:
// rememberInfiniteTransition, InfiniteTransition.animateFloat, infiniteRepeatable / repeatable, tween,
// RepeatMode) under the readable names the tree's compiled composables call (animation.Animations).
// No animation runs here (as in the rest of the Compose stand-in): an animated value stays at its
// initial value.
package animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf

enum class RepeatMode { Restart, Reverse }

object Animations {
    /** An infinite transition, known by its label. */
    class Transition(val label: String)

    /** An animation spec: what runs, how long, how it repeats. */
    class Spec(val durationMillis: Int, val delayMillis: Int, val repeatMode: RepeatMode?, val inner: Spec?)

    /** The animated value of an infinite transition. */
    class AnimatedFloat(val initialValue: Float, val targetValue: Float, val spec: Spec, val label: String) {
        val state: State<Float> = mutableStateOf(initialValue)
    }

    /** rememberInfiniteTransition(label) */
    @JvmStatic
    fun rememberTransition(label: String, composer: Composer, changed: Int): Transition =
        composer.cache(false) { Transition(label) }

    /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label) */
    @JvmStatic
    fun animateFloat(
        transition: Transition, initialValue: Float, targetValue: Float, spec: Spec, label: String,
        composer: Composer, changed: Int, defaults: Int
    ): AnimatedFloat = composer.cache(false) { AnimatedFloat(initialValue, targetValue, spec, label) }

    /** infiniteRepeatable(animation, repeatMode) with the default mask of the compiled call */
    @JvmStatic
    fun repeatable(animation: Spec, repeatMode: RepeatMode, defaults: Int): Spec =
        Spec(animation.durationMillis, animation.delayMillis, repeatMode, animation)

    /** tween(durationMillis, delayMillis, easing) with the default mask of the compiled call */
    @JvmStatic
    fun tween(durationMillis: Int, defaults: Int, easing: Any?): Spec = Spec(durationMillis, 0, null, null)
}

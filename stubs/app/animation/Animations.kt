// Stands in for Compose foundation's snap-fling approach under the names the code uses: the approach
// contract, the per-step callback, the result (offset left over, end state) and animateDecay, which
// here moves the scroll in one step to where the decay would stop (no frames are run).
package app.animation

import app.animationcore.AnimationState
import app.animationcore.DecaySpec
import app.gestures.ScrollingScope

fun interface AnimationCallback {
    fun onStep(delta: Float)
}

class AnimationResult(val remainingOffset: Float, val currentState: AnimationState)

interface FlingApproach {
    suspend fun approach(scope: ScrollingScope, initialValue: Float, initialVelocity: Float, callback: AnimationCallback): AnimationResult
}

object FloatAnimations {
    /** Scrolls toward [targetOffset] as far as the decay from [state] carries, without passing it. */
    suspend fun animateDecay(
        scope: ScrollingScope,
        targetOffset: Float,
        state: AnimationState,
        spec: DecaySpec,
        callback: AnimationCallback,
    ): AnimationResult {
        val decayTarget = spec.targetValue(state.value, state.velocity) - state.value
        val delta = if (Math.abs(decayTarget) > Math.abs(targetOffset)) targetOffset else decayTarget
        val consumed = scope.scrollBy(delta)
        callback.onStep(consumed)
        state.value += consumed
        state.velocity = 0f
        return AnimationResult(targetOffset - consumed, state)
    }
}

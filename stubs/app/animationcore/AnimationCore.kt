// Stands in for Compose animation-core's AnimationState (value and velocity) and a float decay spec
// (where a fling from a value and velocity comes to rest) under the names the code uses.
package app.animationcore

class AnimationState(var value: Float, var velocity: Float)

object AnimationStates {
    fun create(initialValue: Float, initialVelocity: Float): AnimationState = AnimationState(initialValue, initialVelocity)
}

interface DecaySpec {
    fun targetValue(initialValue: Float, initialVelocity: Float): Float
}

/** Exponential decay with the given friction multiplier (Compose's default is 1). */
class ExponentialDecaySpec(private val frictionMultiplier: Float = 1f) : DecaySpec {
    override fun targetValue(initialValue: Float, initialVelocity: Float): Float =
        initialValue + initialVelocity / (frictionMultiplier * 4.2f)
}

// Stands in for Compose UI's MotionDurationScale (a coroutine context element giving the animation speed
// scale) under the name motion.MotionScale.
package motion

import kotlin.coroutines.CoroutineContext

interface MotionScale : CoroutineContext.Element {
    val scaleFactor: Float

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<MotionScale>
}

// Stands in for Compose Material's SwipeableState (androidx.compose.material) under the obfuscated
// name T.j: a the animation spec, b confirmStateChange, c the current value, e the offset state,
// g the absolute offset, i the anchors, j the first non-empty anchors (a flow), m the thresholds,
// n the velocity threshold; a(target, spec) animates the offset to the target anchor, d(value)
// settles the current value. No frames run here: the animation ends on the target at once, and all
// are states, so a reader sees the change.
@file:Suppress("ClassName")

package T

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

class j(
    initialValue: Any?,
    /** animationSpec */
    @JvmField val a: z.l_2<Float>? = null,
    /** confirmStateChange */
    @JvmField val b: (Any?) -> Boolean = { true },
) {
    /** currentValue */
    @JvmField
    val c: MutableState<Any?> = mutableStateOf(initialValue)

    /** offsetState */
    @JvmField
    val e: MutableState<Float> = mutableStateOf(0f)

    /** absoluteOffset */
    @JvmField
    val g: Offset = Offset()

    /** anchors (offset to state) */
    @JvmField
    val i: MutableState<Map<Float, Any?>> = mutableStateOf(emptyMap())

    /** latestNonEmptyAnchorsFlow */
    @JvmField
    val j: Flow<Map<Float, Any?>> = snapshotFlow { i.value }.filter { it.isNotEmpty() }.take(1)

    /** thresholds: the positional threshold between two anchors */
    @JvmField
    val m: MutableState<(Float, Float) -> Float> = mutableStateOf({ _: Float, _: Float -> 0f })

    /** velocityThreshold */
    @JvmField
    val n: Offset = Offset()

    /** animateInternalToOffset(target, spec) */
    suspend fun a(target: Float, spec: z.l_2<Float>?) {
        g.value = target
        e.value = target
    }

    /** currentValue = value */
    fun d(value: Any?) {
        c.value = value
    }

    /** A float state (h() reads it). */
    class Offset {
        internal var value by mutableStateOf(0f)

        fun h(): Float = value
    }
}

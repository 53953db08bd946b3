// Stands in for Compose Material's SwipeableState (androidx.compose.material) under the obfuscated
// name T.j: c the current value, g the offset, a(target, spec) animates the offset to the target
// anchor, d(value) settles the current value. No frames run here: the animation ends on the target
// at once, and both are states, so a reader sees the change.
@file:Suppress("ClassName")

package T

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf

class j(initialValue: Any?) {
    /** currentValue */
    @JvmField
    val c: MutableState<Any?> = mutableStateOf(initialValue)

    /** offset */
    @JvmField
    val g: Offset = Offset()

    /** animateInternalToOffset(target, spec) */
    suspend fun a(target: Float, spec: z.l_2<Float>) {
        g.value = target
    }

    /** currentValue = value */
    fun d(value: Any?) {
        c.value = value
    }

    /** The offset as a float state (h() reads it). */
    class Offset {
        internal var value by mutableStateOf(0f)

        fun h(): Float = value
    }
}

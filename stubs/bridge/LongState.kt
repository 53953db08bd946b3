// Stands in for Compose's MutableLongState (mutableLongStateOf) under the readable name the tree's
// compiled composables use (bridge.LongState): longValue() reads it (the composer records the read),
// setLongValue writes it and so recomposes what read it.
package bridge

import androidx.compose.runtime.mutableLongStateOf

class LongState(initial: Long) {
    private val state = mutableLongStateOf(initial)

    fun longValue(): Long = state.longValue

    fun setLongValue(value: Long) {
        state.longValue = value
    }
}

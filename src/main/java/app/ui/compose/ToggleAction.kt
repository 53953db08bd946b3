package app.ui.compose

import constraints.ConstraintsHolder
import runtime.MutableValue

class ToggleAction(
    val state: MutableValue,
    val holder: ConstraintsHolder,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The cast throws if state holds null or a non-Boolean value.
        state.value = !(state.value as Boolean)
        holder.invalidated = true
    }
}

package app.focus

import app.modifier.ChainNode

/** A focus target node of a modifier chain, with its focus [state]. */
open class TargetNode : ChainNode() {
    var state: TargetState = TargetState.Inactive
    var invalidations: Int = 0
        private set

    /** The chain node the target is (itself). */
    val node: ChainNode get() = this

    fun currentState(): TargetState = state

    /** Marks the target for its focus properties to be read again. */
    fun invalidate() {
        invalidations++
    }
}

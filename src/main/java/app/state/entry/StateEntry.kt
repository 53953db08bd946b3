package app.state.entry

import app.state.StateMachine

/**
 * One step of a state machine: the event that caused it, the step before it and the machine. Its
 * value is the machine's transition from the previous step's value, computed once, on first read
 * (activate reads it straight away).
 */
class StateEntry {
    var event: Any? = null
    var previousState: StateEntry? = null
    var stateMachine: StateMachine? = null

    private var computed = false
    private var state: StateValue? = null

    @get:Synchronized
    val value: StateValue?
        get() {
            if (!computed) {
                val machine = stateMachine
                state = machine?.transition(event, previousState?.value)
                computed = true
                // Once computed, the chain of earlier steps is no longer needed.
                previousState = null
            }
            return state
        }

    fun activate() {
        value
    }
}

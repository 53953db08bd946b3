package app.state

import app.state.entry.StateValue

/**
 * A tracker state machine: the event schemas it subscribes to for each hook, and the transition
 * from the current state on an event.
 */
interface StateMachine {
    fun subscribedTransitionEvents(): List<String>

    fun subscribedEntityEvents(): List<String>

    fun subscribedPayloadEvents(): List<String>

    fun subscribedCallbackEvents(): List<String>

    fun subscribedFilterEvents(): List<String>

    fun subscribedBeforeEvents(): List<String>

    fun transition(event: Any?, state: StateValue?): StateValue?
}

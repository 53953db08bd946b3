package app.state.entry

/**
 * A state a state machine computes for one event; the machine defines what it holds.
 */
interface StateValue

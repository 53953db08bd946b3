package app.state

/** The holder a state machine's current [app.state.entry.StateValue] belongs to. */
interface StateOwner

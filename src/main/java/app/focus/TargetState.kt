package app.focus

/** A focus target's state. */
enum class TargetState {
    Active,
    ActiveParent,
    Captured,
    Inactive,
}

package app.constraints

/** Whether the constraints of a piece of work are met: [ConstraintsMet] or [ConstraintsNotMet]. */
abstract class ConstraintState

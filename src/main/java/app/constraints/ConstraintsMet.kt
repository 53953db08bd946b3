package app.constraints

/** The constraints are met. */
object ConstraintsMet : ConstraintState() {
    override fun toString(): String = "ConstraintsMet"
}

package app.defaults

/**
 * Start and End capture nothing, so ResultItemContent can cache them once without keys.
 */
class ConstraintBlock(val mode: Int) : Function1<q1.a_2, Unit> {
    override fun invoke(scope: q1.a_2) {
        when (mode) {
            // Any mode other than 0 behaves as End.
            0 -> {
                // Start, top and bottom linked to the parent.
                val parent = scope.c
                E4.c_2.j(scope.d, parent.c, 0.0f, 6)
                De.d_2.j(scope.e, parent.d, 0.0f, 6)
                De.d_2.j(scope.g, parent.f, 0.0f, 6)
            }
            else -> {
                // End, top and bottom linked to the parent.
                val parent = scope.c
                E4.c_2.j(scope.f, parent.e, 0.0f, 6)
                De.d_2.j(scope.e, parent.d, 0.0f, 6)
                De.d_2.j(scope.g, parent.f, 0.0f, 6)
            }
        }
    }

    companion object {
        val Start = ConstraintBlock(0)

        val End = ConstraintBlock(1)
    }
}

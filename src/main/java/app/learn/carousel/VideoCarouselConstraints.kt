package app.learn.carousel

// Start, top and end linked to the parent.
object VideoCarouselConstraints : Function1<q1.a_2, Unit> {

    /**
     * Unlike ConstraintBlock, this links both start and end but not bottom.
     */
    override fun invoke(scope: q1.a_2) {
        val parent = scope.c
        E4.c_2.j(scope.d, parent.c, 0.0f, 6)
        De.d_2.j(scope.e, parent.d, 0.0f, 6)
        E4.c_2.j(scope.f, parent.e, 0.0f, 6)
    }
}

package app.image

/**
 * Measure policy that sizes the layout from its constraints and places nothing.
 */
object FillLayoutMeasurePolicy : L0.L_2 {
    /**
     * Children in list are never measured; the size comes from the constraints alone and nothing
     * is placed.
     */
    override fun b(
        scope: L0.N_2,
        list: List<*>,
        constraints: Long,
    ): L0.M_2 = L0.N_2.D(scope, k1.a_2.j(constraints), k1.a_2.i(constraints)) {}
}

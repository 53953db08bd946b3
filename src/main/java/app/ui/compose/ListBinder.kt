/*
 * Placement callback that hands each PlacementContext, together with the fixed item list, to
 * binder.performLayout.
 */
package app.ui.compose

import constraints.LayoutMeasurer
import measure.PlacementContext

class ListBinder(
    val binder: LayoutMeasurer,
    val items: List<*>,
    val kind: Int,
) : (PlacementContext) -> Unit {
    override fun invoke(scope: PlacementContext) {
        binder.performLayout(scope, items)
    }
}

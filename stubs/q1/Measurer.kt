// Stands in for ConstraintLayout for Compose (androidx.constraintlayout.compose) under its obfuscated
// package q1: h_2 is ConstraintLayoutScope, p_2 the Measurer, j the inline-DSL ConstraintSet. No
// constraints are solved here: the measurer sizes and places nothing.
@file:Suppress("ClassName")

package q1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias h_2 = androidx.constraintlayout.compose.ConstraintLayoutScope

/** Measurer(density) */
open class p_2(@JvmField val density: Density) {
    /** performMeasure: the packed (width, height) the layout takes; nothing is measured, so 0 x 0. */
    fun f(constraints: Long, layoutDirection: LayoutDirection, constraintSet: j, measurables: List<*>): Long = 0L

    /** performLayout: places the measured children; nothing is placed here. */
    fun performLayout(scope: Any?, measurables: List<*>) {}
}

/** ConstraintSetForInlineDsl(scope): invalidated is set when the helpers changed. */
open class j(@JvmField val scope: h_2) {
    @JvmField
    var invalidated: Boolean = false
}

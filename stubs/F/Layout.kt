// Stands in for Jetpack Compose (androidx.compose.foundation.layout), obfuscated: F.n_2 is
// Arrangement, F.C_2/F.k0/F.u_2 the column/row/box measure policies, F.f_2.b Spacer, F.n0_2 RowScope,
// F.F_2 ColumnScope. No layout happens; the decompiled code emits its own nodes.
package F

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

object n_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** spacedBy */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}

/** A measure policy: kept as a value for the node setter, never measures. */
class MeasurePolicyValue(val name: String) : androidx.compose.ui.layout.MeasurePolicy {
    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurables: List<androidx.compose.ui.layout.Measurable>,
        constraints: androidx.compose.ui.unit.Constraints
    ): androidx.compose.ui.layout.MeasureResult = throw UnsupportedOperationException("no layout here")
}

object C_2 {
    /** columnMeasurePolicy */
    @JvmStatic
    fun a(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer, changed: Int): MeasurePolicyValue =
        MeasurePolicyValue("Column")
}

object k0 {
    /** rowMeasurePolicy */
    @JvmStatic
    fun a(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Composer, changed: Int): MeasurePolicyValue =
        MeasurePolicyValue("Row")
}

object u_2 {
    /** maybeCachedBoxMeasurePolicy */
    @JvmStatic
    fun e(alignment: Any?, propagateMinConstraints: Boolean): MeasurePolicyValue = MeasurePolicyValue("Box")

    /** Box(modifier) with no content */
    @JvmStatic
    fun a(modifier: o0.p_2, composer: Composer, changed: Int) {
        emitNode("Box", modifier)
    }
}

object f_2 {
    /** Spacer(modifier) */
    @JvmStatic
    fun b(composer: Composer, modifier: o0.p_2) {
        emitNode("Spacer", modifier)
    }
}

/** RowScope (the decompiled type of a row's content receiver); a(modifier, weight) is weight. */
interface n0_2 : androidx.compose.foundation.layout.RowScope {
    companion object : n0_2 {
        @JvmStatic
        fun a(modifier: o0.p_2, weight: Float): o0.p_2 = modifier

        @JvmStatic
        fun a(modifier: o0.p_2, weight: Float, fill: Boolean): o0.p_2 = modifier
    }
}

/** ColumnScope; a(modifier) is weight(1f) as the decompiled call wrote it. */
object F_2 : androidx.compose.foundation.layout.ColumnScope {
    @JvmStatic
    fun a(modifier: o0.p_2): o0.p_2 = modifier
}

/** PaddingValues(start, top, end, bottom) */
class f0_2(val start: Float, val top: Float, val end: Float, val bottom: Float)

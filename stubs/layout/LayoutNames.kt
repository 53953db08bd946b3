// Stands in for Compose foundation layout under the readable names the tree's compiled composables
// use: layout.Arrangements (Arrangement.Start), layout.RowPolicies (rowMeasurePolicy, as F.k0.a),
// layout.BoxPolicies (maybeCachedBoxMeasurePolicy, as F.u_2.e) and layout.RowScopeModifiers
// (RowScope.weight, as F.n0_2.a). No layout happens here.
package layout

import androidx.compose.runtime.Composer

object Arrangements {
    @JvmField
    val rowArrangement: Any = F.n_2.a
}

object RowPolicies {
    @JvmStatic
    fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): Any = F.k0.a(arrangement, alignment, composer, changed)
}

object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: Any?, propagateMinConstraints: Boolean): Any = F.u_2.e(alignment, propagateMinConstraints)
}

object RowScopeModifiers {
    @JvmStatic
    fun weight(modifier: o0.p_2, weight: Float): o0.p_2 = F.n0_2.a(modifier, weight)
}

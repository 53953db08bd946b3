// Stands in for ConstraintLayout for Compose under the tree's readable names (package constraints):
// ConstraintsHolder is the inline-DSL ConstraintSet (q1.j), LayoutMeasurer the Measurer (q1.p_2),
// DesignInfo.attach the semantics that hand the measurer to design tools (designInfoProvider).
package constraints

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias ConstraintsHolder = q1.j
typealias LayoutMeasurer = q1.p_2

object DesignInfo {
    @JvmStatic
    fun attach(scope: SemanticsPropertyReceiver, measurer: q1.p_2) {
        scope.set("DesignInfoProvider", measurer)
    }
}

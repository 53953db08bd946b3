/*
 * Semantics callback that passes each SemanticsTarget, together with the held binder, to
 * DesignInfo.attach.
 */
package app.ui.compose

import constraints.DesignInfo
import constraints.LayoutMeasurer
import semantics.SemanticsTarget

class ScopeAction(
    val binder: LayoutMeasurer,
    val kind: Int,
) : (SemanticsTarget) -> Unit {
    override fun invoke(scope: SemanticsTarget) {
        DesignInfo.attach(scope, binder)
    }
}

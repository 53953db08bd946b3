/*
 * Constraint lambda for an item stretched between the parent's start and end, whose top hangs
 * below the first reference when the flag is set and below the second otherwise.
 */
package app.ui.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBlock(private val setSpreadConstraint: Boolean,
                            private val sizeAlternative : ConstrainedLayoutReference,
                            private val cta : ConstrainedLayoutReference):
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // ProductCardContent uses this to put the title under the badge or, when there is no
        // badge, under the image.
        if (setSpreadConstraint) {
            scope.top.linkTo(sizeAlternative.bottom)
        } else {
            scope.top.linkTo(cta.bottom)
        }
        scope.linkTo(
            start = scope.parent.start,
            end = scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }
}

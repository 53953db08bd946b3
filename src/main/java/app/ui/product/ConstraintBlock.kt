/*
 * Two fixed constraint lambdas for ConstraintLayout children: mode 0 pins an item to the parent's
 * top, start and end, and any other mode pins it to the parent's bottom, start and end at full
 * width.
 */
package app.ui.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(val secondConstraint: Int): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope)  {
        when (secondConstraint) {
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                scope.end.linkTo(scope.parent.end)
            } else -> {
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
        }
    }

    companion object {
        val first = ConstraintBlock(0)
        val spread = ConstraintBlock(1)
    }
}

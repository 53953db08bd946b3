package constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * A constrainAs block placing a layout against one other ref ([ref]): variant 4 sits above it
 * (RenteRelContent's section over its create button), variant 18 on its top end corner (the badge
 * on a tag card's image); the others (5 the row's action, 17 and 19 a title under its image, 20 a
 * label under its title) hang below it across the parent's width.
 */
class RefConstraintBlock(val ref: ConstrainedLayoutReference, val variant: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            4 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(ref.top)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }
            18 -> {
                scope.top.linkTo(ref.top)
                scope.end.linkTo(ref.end)
            }
            else -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(ref.bottom)
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}

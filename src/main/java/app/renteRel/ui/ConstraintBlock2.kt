package app.renteRel.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * `constrainAs` block that places a layout relative to [startRef] and [endRef].
 * [variant] selects which of the constraint shapes is applied.
 */
class ConstraintBlock2(
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
    val variant: Int,
) : (ConstrainScope) -> Unit {
    /**
     * Applies one of three constraint shapes. Any variant other than 0 or 1 takes the horizontal
     * shape.
     */
    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                // Full parent width, vertically between startRef and endRef
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(startRef.bottom)
                scope.bottom.linkTo(endRef.top)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }
            1 -> {
                // Same as 0, but biased towards endRef
                scope.linkTo(scope.parent.start, scope.parent.end)
                scope.top.linkTo(startRef.bottom, 0.dp, 0.dp)
                scope.bottom.linkTo(endRef.top, 0.dp, 0.dp)
                // Bias 1 pushes toward the bottom anchor, which is endRef's top.
                scope.verticalBias = 1f
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }
            else -> {
                // Full parent height, horizontally between startRef and endRef
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(startRef.end)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.end.linkTo(endRef.start)
                // Only the width fills. Height is left at the library default, so it wraps the
                // content between parent top and bottom.
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}

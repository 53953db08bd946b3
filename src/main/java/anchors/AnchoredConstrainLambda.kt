package anchors

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * The product tile's actions block (app.scaffold.ScaffoldLambda, kind 3): below [barrier] (under the
 * subtitle and the swatch row), from [guideline] (half the width) to the end, at the bottom.
 */
class AnchoredConstrainLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val barrier: q1.c_2, private val guideline: q1.d_2) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(barrier)
        scope.start.linkTo(guideline)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
    }
}

package constrain

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * A product card's or tile's constrain block anchored to [ref] (app.scaffold.ScaffoldLambda);
 * [kind] picks the element: 6 and 10 the title below the badge, 7 and 11 the subtitle below the
 * title, 8 the price above the actions, 9 and 13 the badge below the image, 12 the swatch row
 * below the subtitle.
 */
class ConstrainLambda(private val ref: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            6, 10 -> {
                scope.top.linkTo(ref.bottom)
                scope.linkTo(start = scope.parent.start, end = scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            8 -> {
                scope.bottom.linkTo(ref.top)
                scope.start.linkTo(scope.parent.start)
            }
            else -> {
                scope.top.linkTo(ref.bottom)
                scope.start.linkTo(scope.parent.start)
            }
        }
    }
}

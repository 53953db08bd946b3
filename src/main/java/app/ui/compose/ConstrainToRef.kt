package app.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The constraint blocks of [SheetBody]: each element (image 0, title 1, body 2, button 3) spans the
 * parent's width and sits above [next], the ref created after it.
 */
class ConstrainToRef(val next: ConstrainedLayoutReference, val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(next.top)
    }
}

/** The last element of [SheetBody], the link: across the parent's width, at its bottom. */
object LinkConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

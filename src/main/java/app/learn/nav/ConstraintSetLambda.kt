/*
 * Provides two shared constraint blocks for Compose ConstraintLayout, picked by the kind value
 * given at construction.
 */
package app.learn.nav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintSetLambda(private val kind: Int) : Function1<ConstrainScope, Unit> {

    companion object {
        @JvmField
        val packedConstraints = ConstraintSetLambda(0)
        @JvmField
        val spreadConstraints = ConstraintSetLambda(1)
    }

    override fun invoke(scope : ConstrainScope): Unit {
        val parent = scope.parent

        // Kind 0 pins start, top and end to the parent. Every other kind pins bottom, start and
        // end and stretches the width between start and end, so any value other than 0 behaves
        // like spreadConstraints.
        when (kind) {
            0 -> {
                scope.start.linkTo(parent.start)
                scope.top.linkTo(parent.top)
                scope.end.linkTo(parent.end)
            }
            else -> {
                scope.bottom.linkTo(parent.bottom)
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}

/*
 * Builds reusable constraint lambdas for ConstraintLayout. constrainAs calls invoke on the
 * element's ConstrainScope, and the variant picks the anchors. SPREAD and CENTER hold the two
 * shared instances.
 */
package app.renteRel.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class ConstraintBlock(
    private val variant: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        when (variant) {
            0 -> {
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
                // This stretches the element across the space between its start and end links,
                // while the else branch keeps the element's own width and centres it.
                constrainAs.width = Dimension.fillToConstraints
            }

            else -> {
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.top.linkTo(constrainAs.parent.top)
            }
        }
    }

    companion object {
        val SPREAD: ConstraintBlock = ConstraintBlock(variant = 0)
        val CENTER: ConstraintBlock = ConstraintBlock(variant = 1)
    }
}

package productcard

import androidx.constraintlayout.compose.ConstrainScope
import app.ui.product.ConstraintBlock

/**
 * The product card's and tile's constrain blocks that depend on no other reference
 * (app.scaffold.ScaffoldLambda keeps each one once in the composer's slots).
 */
object ProductCardConstrainBlocks {
    /** The card's image: top of the card, parent start to end. */
    @JvmField
    val image: (ConstrainScope) -> Unit = ConstraintBlock.first

    /** The card's actions: bottom of the card at full width. */
    @JvmField
    val actions: (ConstrainScope) -> Unit = ConstraintBlock.spread

    /** The tile's image column: top of the tile, parent start to end. */
    @JvmField
    val imageColumn: (ConstrainScope) -> Unit = ConstraintBlock.first

    /** The favourite button: the top end corner, over the image. */
    @JvmField
    val favourite: (ConstrainScope) -> Unit = {
        it.top.linkTo(it.parent.top)
        it.end.linkTo(it.parent.end)
    }

    /** The tile's favourite button, placed as the card's. */
    @JvmField
    val tileFavourite: (ConstrainScope) -> Unit = favourite

    /** The tile's price: the bottom start corner. */
    @JvmField
    val tilePrice: (ConstrainScope) -> Unit = {
        it.bottom.linkTo(it.parent.bottom)
        it.start.linkTo(it.parent.start)
    }
}

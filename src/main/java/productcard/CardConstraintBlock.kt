package productcard

import androidx.constraintlayout.compose.ConstrainScope

/** RenteRelContent's name for the card constrain blocks: its image as the product card's ([ProductCardConstrainBlocks.image]). */
object CardConstraintBlock {
    val IMAGE: (ConstrainScope) -> Unit = ProductCardConstrainBlocks.image
}

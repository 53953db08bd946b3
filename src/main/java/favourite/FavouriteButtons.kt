package favourite

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The product card's and tile's favourite (wishlist) button (app.scaffold.ScaffoldLambda). */
object FavouriteButtons {
    /**
     * In its compiled form (modifier, favourite, click, composer, changed): a toggle checked while
     * the product is on the wishlist; a tap runs [onClick] (the wishlist toggle).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FavouriteButton(modifier: Modifier, favourite: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        Checkbox(checked = favourite, onCheckedChange = { onClick() }, modifier = modifier)
}

package cardbinding

import app.binding.ProductCardBinding2
import app.binding.ProductCardCompactBinding
import com.elvalin.magic.view.utils.ButtonWishlist

/**
 * The product card's two layouts: the full card ([primary], shop carousels) or the compact one
 * ([secondary], listings). One of them is present; the card's views are taken from it.
 */
class ProductCardBindings(val primary: ProductCardBinding2?, val secondary: ProductCardCompactBinding?) {
    val wishlistButton: ButtonWishlist
        get() = primary?.wishlistButton ?: secondary!!.wishlistButton
}

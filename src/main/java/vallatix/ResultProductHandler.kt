package vallatix

import androidx.fragment.app.Fragment
import com.elvalin.magic.shop.data.ProductCardDataModel

/** What the result screen's product cards call back: its screen model, the screen, the wishlist toggle. */
interface ResultProductHandler {
    val viewModel: Any
    val resultFragment: Fragment

    fun onFavouriteClicked(model: ProductCardDataModel)
}

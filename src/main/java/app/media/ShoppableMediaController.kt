package app.media

import app.dispatch.ComponentHolder
import app.shop.search.ProductCardActions
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.view.shoppable.ShoppableContentFragment

class ShoppableMediaController(
    private val fragment: ShoppableContentFragment,
    private val mediaInfo: MediaInfo
) : ComponentHolder(fragment) {

    /**
     * Product cards call back into this controller's add-to-basket, card-click and wish-list
     * handlers.
     */
    private val productCallbacks =
        ProductCardActions(
            ::onAddProductToBasket,
            ::onProductCardClicked,
            ::onWishListAction
        )
}

package app.shop.search

import androidx.lifecycle.LifecycleOwner
import app.shop3.ProductViewModel

/** A screen that hosts product cards: the owner to observe with and the product view model the cards act on. */
interface ViewHolderWrapper {
    val lifecycleOwner: LifecycleOwner
    val uiState: ProductViewModel
}

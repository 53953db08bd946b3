package app.shop.search

import androidx.lifecycle.LifecycleOwner
import app.shop3.ProductViewModel

/** A screen that hosts product cards: the owner to observe with and the product view model the cards act on. */
interface ViewHolderWrapper {
    val lifecycleOwner: LifecycleOwner
    val uiState: ProductViewModel

    /**
     * A card's own step after its click listener ran (the click dispatcher passes 1); none of the
     * screens has one, so it does nothing unless a screen overrides it.
     */
    fun handleAction(action: Int) {}
}

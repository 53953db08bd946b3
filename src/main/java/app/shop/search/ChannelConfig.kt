package app.shop.search

import androidx.lifecycle.LifecycleOwner
import app.shop3.ProductViewModel

/** A shop screen as its presenter sees it: the product view model and the owner to observe it with. */
interface ChannelConfig {
    val productViewModel: ProductViewModel

    fun getLifecycleOwner(): LifecycleOwner
}

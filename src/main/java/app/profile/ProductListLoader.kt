package app.profile

import app.pelratec.StateCollector
import ui.o0_2

suspend fun ProductListLoader(viewModel: ShopViewModelBase, state: o0_2<Any?>) {

    val shopSource = viewModel.shopSource
    val languageCode = viewModel.getLanguageCode()
    val flow = shopSource.fetchByKey(languageCode)
    // Suspends until the flow completes; WishlistLoader passes 2 here instead of 1.
    flow.collect(StateCollector(state, 1))
}

/** The favourite-look result screen's product load into [state] (Content or ErrorContent), as above. */
@Suppress("UNCHECKED_CAST")
suspend fun ShopViewModelBase.loadFavouriteLookProducts(state: kotlinx.coroutines.flow.MutableStateFlow<*>) =
    ProductListLoader(this, state as o0_2<Any?>)

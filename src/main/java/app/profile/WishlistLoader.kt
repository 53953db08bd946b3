package app.profile

import app.pelratec.StateCollector
import ui.o0_2

suspend fun WishlistLoader(viewModel: ShopViewModelBase, state: o0_2<Any?>) {

    val wishlistSource = viewModel.wishlistSource
    val languageCode = viewModel.getLanguageCode()
    val flow = wishlistSource.performLogin(languageCode)
    // Suspends until the flow completes; ProductListLoader passes 1 here instead of 2.
    flow.collect(StateCollector(state, 2))
}

/*
 * Loads skin recommendations through the view model's wishlist source under the store's language
 * code, and collects each value the returned flow emits into state.
 */
package app.profile

import app.pelratec.StateCollector
import ui.o0_2

suspend fun WishlistLoader(viewModel: ShopViewModelBase, state: o0_2<Any?>) {

    val wishlistSource = viewModel.wishlistSource
    val languageCode = viewModel.getLanguageCode()
    val flow = wishlistSource.performLogin(languageCode)
    // StateCollector gets mode 2 here, while ProductListLoader passes 1. collect suspends until
    // the flow ends.
    flow.collect(StateCollector(state, 2))
}

/** The skin-type result screen's recommendations load into [state] (mode 2: "getSkinRecommendations"). */
@Suppress("UNCHECKED_CAST")
suspend fun ShopViewModelBase.loadSkinRecommendations(state: kotlinx.coroutines.flow.MutableStateFlow<*>) =
    WishlistLoader(this, state as o0_2<Any?>)

package app.shop3

import androidx.lifecycle.viewModelScope
import logging.AppLogger
import kotlinx.coroutines.launch

fun ConnectedViewModel.search() {
    viewModelScope.launch {
        // Each UiShop state is logged and goes into suggestionsState. Every other state is ignored.
        productFeed.collectShopState(getLocaleCode(), fun(it) {
            if (it is ShopState.UiShop) {
                AppLogger.debug("${it.state}")
                launch { app.events.AppEventCollector(14, this@search).emit(it.state) }
            }
        })
    }
}

/**
 * The search screen's suggestions load as the block it launches in the view model's scope:
 * [search]. (The compiled lambda's continuation slot, [completion], is not used.)
 */
class SearchCoroutine(
    private val model: ConnectedViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        model.search()
    }
}

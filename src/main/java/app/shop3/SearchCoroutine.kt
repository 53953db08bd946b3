package app.shop3

import androidx.lifecycle.viewModelScope
import logging.AppLogger
import kotlinx.coroutines.launch

fun ConnectedViewModel.search() {
    viewModelScope.launch {
        // Only UiShop states are logged. Every other state is ignored.
        productFeed.collectShopState(getLocaleCode(), fun(it) {
            if (it is ShopState.UiShop) {
                AppLogger.debug("${it.state}")
            }
        })
    }
}

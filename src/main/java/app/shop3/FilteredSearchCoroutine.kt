package app.shop3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ConnectedViewModel.filteredSearch(listIds: String, isPagination: Boolean?) {
    viewModelScope.launch {
        productFeed.fetchProductDetails(
            getLocaleCode(),
            listIds,
            isPagination
        ).collect {
            // Every emission is handled with the same listIds. isPagination is passed through as
            // is, and may be null.
            handlePagination(it, listIds)
        }
    }
}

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

/**
 * The search screen's query as the block it launches in the view model's scope: [filteredSearch]
 * of [query], [forceRefresh] passed on as its flag. (The compiled lambda's continuation slot,
 * [completion], is not used.)
 */
class FilteredSearchCoroutine(
    private val model: ConnectedViewModel,
    private val query: String,
    private val forceRefresh: Boolean?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        model.filteredSearch(query, forceRefresh)
    }
}

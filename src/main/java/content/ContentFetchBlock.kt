package content

import app.api2.Data
import app.api2.EmptyEvent
import app.api2.Error
import app.api2.NetworkError
import app.api2.ShopApi
import app.calendar.CalendarRepository
import app.content.serialization.ContentResult
import app.content.serialization.ContentState
import app.content.serialization.DefaultContentStrategy
import app.content.serialization.FailureResult
import app.dispatch.AnalyticsTracker
import api.ApiError
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the CMS collection [collectionId] of the store [storeId] through the repository's content
 * source and maps its entries with the source's response mapper (links resolved for the store).
 * A failed request becomes FailureResult, a request that never reached the backend
 * DefaultContentStrategy; a collection without a body has no entries.
 */
class ContentFetchBlock(
    private val repository: CalendarRepository,
    private val storeId: String,
    private val collectionId: String,
) : suspend (CoroutineScope) -> ContentResult {

    override suspend fun invoke(scope: CoroutineScope): ContentResult {
        val source = repository.contentDataSource
        val api = source.api.value as ShopApi
        return when (val response = api.fetchCollection(storeId, collectionId)) {
            is Data<*> -> {
                val mapper = source.responseMapper as AnalyticsTracker
                mapper.target = storeId
                mapper.map(response.data as List<*>) as ContentState
            }
            is EmptyEvent -> ContentState(emptyList())
            is Error -> FailureResult(response.error)
            is NetworkError -> DefaultContentStrategy.INSTANCE
            else -> FailureResult(ApiError(message = response.toString()))
        }
    }
}

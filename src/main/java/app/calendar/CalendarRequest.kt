package app.calendar

import kotlinx.coroutines.CoroutineScope

/**
 * The masterclass request the master-class screen's use case (app.preferences.MultiHelper) runs on
 * the repository's dispatcher: the upcoming masterclass of the store [storeId].
 */
class CalendarRequest(
    private val repository: CalendarRepository,
    private val storeId: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.getUpcomingMasterclass(storeId)
}

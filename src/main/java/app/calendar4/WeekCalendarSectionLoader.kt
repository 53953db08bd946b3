/*
 * Collects the store's loadLikedItems flow into a CalendarTabCollector tagged 1, suspending until
 * the flow completes.
 */
package app.calendar4

class WeekCalendarSectionLoader(
    private val viewModel: CalendarViewModel
) {
    suspend fun load() {
        viewModel.calendarUseCase.loadLikedItems(
            source = viewModel.getStoreId()
        ).collect(CalendarTabCollector(viewModel, 1))
    }
}

/*
 * Collects the store's loadWishlistItem flow into a CalendarTabCollector tagged 0, suspending
 * until the flow completes.
 */
package app.calendar4

class TodayCalendarSectionLoader(
    private val viewModel: CalendarViewModel
) {
    suspend fun load() {
        viewModel.calendarUseCase.loadWishlistItem(
            source = viewModel.getStoreId()
        ).collect(CalendarTabCollector(viewModel, 0))
    }
}

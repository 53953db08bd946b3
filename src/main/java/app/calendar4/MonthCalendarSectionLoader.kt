/*
 * Collects the store's loadCartItems flow into a CalendarTabCollector tagged 2, suspending until
 * the flow completes.
 */
package app.calendar4

class MonthCalendarSectionLoader(
    private val viewModel: CalendarViewModel
) {
    suspend fun load() {
        viewModel.calendarUseCase.loadCartItems(
            source = viewModel.getStoreId()
        ).collect(CalendarTabCollector(viewModel, 2))
    }
}

/*
 * Fetches the upcoming item with loadOrderStatus for the current store id and argument, and
 * reports it through result.k as either a Success or an Error.
 */
package app.calendar4

import androidx.lifecycle.c0_2
import api.ApiError
import app.content.CardData
import app.content.CardError
import logging.AppLogger
import app.prefs.sync.Error
import app.prefs.sync.Success

class UpcomingCalendarItemLoader(
    private val viewModel: CalendarViewModel,
    private val argument: String,
    private val result: c0_2<Any>
) {
    suspend fun load() {
        val getCalendarItemResult = viewModel
            .calendarUseCase.loadOrderStatus(viewModel.getStoreId(), argument)
        if (getCalendarItemResult is CardData) {
            result.k(Success(getCalendarItemResult))
        } else if (getCalendarItemResult is CardError) {
            result.k(Error(getCalendarItemResult.error))
        } else {
            // Unrecognised result types are logged and still turned into an Error, so the caller
            // gets an outcome from every branch.
            AppLogger.log("getCalendarUpcomingItem: Ignore $getCalendarItemResult")
            result.k(Error(ApiError(message = "")))
        }
    }
}

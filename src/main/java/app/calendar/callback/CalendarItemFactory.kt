/*
 * Turns a title, calendar type and card model into a home-to-calendar navigation action. Because
 * it is a function type, it can be passed wherever such a three-argument builder is expected.
 */
package app.calendar.callback

import app.nav.action.ActionHomeToCalendar as HomeToCalendarAction
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel

class CalendarItemFactory : (String, CalendarType, CalendarCardDataModel) -> HomeToCalendarAction {

    override operator fun invoke(
        title: String,
        calendarType: CalendarType,
        calendarDataModel: CalendarCardDataModel,
    ): HomeToCalendarAction = HomeToCalendarAction(title, calendarType, calendarDataModel)
}

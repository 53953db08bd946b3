/*
 * Holds a calendar list fragment together with its item factory, both read-only.
 */
package app.calendar.provider

import app.calendar.callback.CalendarItemFactory
import app.calendar.callback.CalendarListFragment

class CalendarNavArgs(
    val calendarFragment: CalendarListFragment,
    val calendarNavDirections: CalendarItemFactory
)

/*
 * Calendar section keyed by an optional date timestamp, with sortField fixed to DATE.
 */
package app.calendar.cards

data class DateCalendarSection(
    val date: Long?
) : CalendarSection() {
    val sortField: SortField = SortField.DATE
}

/*
 * Calendar section headed by a non-null title, with sortField fixed to DATE.
 */
package app.calendar.cards

data class TitleCalendarSection(
    val title: String
) : CalendarSection() {
    val sortField: SortField = SortField.DATE
}

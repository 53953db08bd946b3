package app.calendar.controller

import java.time.LocalDate

/**
 * A position of -1 gives the item view type 2 in CalendarAdapter.
 */
data class DatePosition(
    val date: LocalDate,
    val position: Int,
)

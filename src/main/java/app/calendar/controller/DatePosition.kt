package app.calendar.controller

import java.time.LocalDate

/**
 * A position of -1 gives the item view type 2 in CalendarAdapter.
 */
data class DatePosition(
    val date: LocalDate,
    val position: Int,
) {
    /** The feed position of the date's first card (-1: none), as the picker's observer names it. */
    val feedPosition: Int get() = position
}

/*
 * Input is lowercased but entry values are compared as-is, so uppercase values never match.
 */
package app.calendar

import com.elvalin.magic.home.data.CalendarType

object CalendarTypeMapper {

    fun fromValue(value: String): CalendarType? {
        return CalendarType.entries.find { it.value == value.lowercase() }
    }

}

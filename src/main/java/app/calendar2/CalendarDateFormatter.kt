/*
 * Turns an optional epoch-millisecond timestamp into a label, read in the device's default time
 * zone: a today string, a yesterday string, or a formatted date.
 */
package app.calendar2

import android.content.Context
import app.util4.DateFormats
import com.bumptech.glide.d_2
import com.elvalin.magic.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

object CalendarDateFormatter {
    /**
     * Formats the given epoch milliseconds relative to the current day.
     * Returns null when no timestamp is given.
     */
    @JvmStatic
    fun formatRelativeDate(context: Context, timeStamp: Long?): String? {
        val dateTime: LocalDateTime? = timeStamp?.let {
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(it),
                ZoneId.systemDefault()
            )
        }
        return when {
            dateTime == null -> null
            d_2.o(dateTime) -> context.getString(R.string.today)
            // Yesterday is matched by comparing midnights. For example, a timestamp at 23:50 on
            // the 4th, checked on the 5th, has a start of day of the 4th at 00:00, which equals
            // today's start minus one day.
            dateTime.toLocalDate().atStartOfDay() == LocalDate.now().atStartOfDay()
                .minusDays(1) -> context.getString(R.string.yesterday)

            else -> DateFormats.dateFormat().format(Date(timeStamp!!))
        }
    }
}

package app.util4

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The date and time formats the app shows and reads dates in: a day as dd/MM/yyyy (calendar day
 * headers, dates of birth) and a time of day in the device's 12/24-hour setting.
 */
object DateFormats {
    /** A day, e.g. 05/06/2025; a new instance each call, as SimpleDateFormat is not thread-safe. */
    fun dateFormat(): DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /** A time of day as the device shows it (e.g. 14:30 or 2:30 pm). */
    fun dateFormat(context: Context): DateFormat = android.text.format.DateFormat.getTimeFormat(context)

    /** The day, under the name the product launch card formats it by. */
    fun defaultFormat(): DateFormat = dateFormat()

    /** The time of day, under the name the product launch card formats it by. */
    fun localizedFormat(context: Context): DateFormat = dateFormat(context)

    /** The day, under the name the shoppable video screen formats it by. */
    fun displayDateFormat(): DateFormat = dateFormat()
}

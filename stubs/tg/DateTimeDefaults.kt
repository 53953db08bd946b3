// Stands in for a date-time library's defaults (obfuscated package tg): the system's time zone.
package tg

import java.util.TimeZone

object DateTimeDefaults {
    val timeZone: TimeZone get() = TimeZone.getDefault()
}

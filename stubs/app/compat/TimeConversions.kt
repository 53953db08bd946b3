// Stand-in for kotlin.time's Long.toDuration(unit) under the name app.compat's decompiled code calls
// it by (TimeConversions.toDuration).
package app.compat

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration as kotlinToDuration

object TimeConversions {
    @JvmStatic
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.kotlinToDuration(unit)
}

// Stand-in for kotlin.time's Duration.inWholeMilliseconds under the name the decompiled code calls it
// by (app.duration.DurationUtils.toMillis).
package app.duration

import kotlin.time.Duration

object DurationUtils {
    @JvmStatic
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}

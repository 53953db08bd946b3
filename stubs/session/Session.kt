// Stand-in for the Snowplow tracker's Session: its timeouts and the reset flag.
package session

import android.content.Context
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class Session(
    @JvmField val foregroundTimeout: Long,
    @JvmField val backgroundTimeout: Long,
    @JvmField val timeUnit: TimeUnit,
) {
    @JvmField val resetRequested = AtomicBoolean(false)

    companion object {
        @JvmStatic
        fun create(context: Context?, foreground: Long, background: Long, unit: TimeUnit, callbacks: Array<Runnable?>): Session =
            Session(foreground, background, unit)
    }
}

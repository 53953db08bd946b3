// Stands in for Snowplow's Session under the obfuscated name gf.c_2: the foreground and background
// timeouts in a time unit, and the four transition callbacks (l foreground, m background, n foreground
// timeout, o background timeout). Nothing here times sessions out.
@file:Suppress("ClassName")

package gf

import android.content.Context
import java.util.concurrent.TimeUnit

class c_2(
    @JvmField val foregroundTimeout: Long,
    @JvmField val backgroundTimeout: Long,
    @JvmField val timeUnit: TimeUnit,
    @JvmField val context: Context,
) {
    @JvmField var l: Runnable? = null
    @JvmField var m: Runnable? = null
    @JvmField var n: Runnable? = null
    @JvmField var o: Runnable? = null
}

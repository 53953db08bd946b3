// Stand-in for Snowplow's logger under its obfuscated name if_.f_2: a debug, b error, e verbose;
// written to android.util.Log.
package if_

import android.util.Log

object f_2 {
    @JvmStatic
    fun a(tag: String, msg: String, vararg args: Any?) { Log.d("Snowplow$tag", String.format(msg, *args)) }

    @JvmStatic
    fun b(tag: String, msg: String, vararg args: Any?) { Log.e("Snowplow$tag", String.format(msg, *args)) }

    @JvmStatic
    fun e(tag: String, msg: String, vararg args: Any?) { Log.v("Snowplow$tag", String.format(msg, *args)) }
}

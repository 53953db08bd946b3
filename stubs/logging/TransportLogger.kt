// Stand-in for Firebase transport's Logging (logging.TransportLogger): tagged android.util.Log lines.
package logging

import android.util.Log

object TransportLogger {
    /**
     * Firebase's getTag shortens tags below API 26; this never does.
     */
    @JvmStatic
    fun getTag(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun v(tag: String, message: String, arg: Any?) {
        val t = getTag(tag)
        if (Log.isLoggable(t, Log.VERBOSE)) Log.v(t, String.format(message, arg))
    }

    @JvmStatic
    fun w(tag: String, message: String, e: Throwable) {
        val t = getTag(tag)
        if (Log.isLoggable(t, Log.WARN)) Log.w(t, message, e)
    }
}

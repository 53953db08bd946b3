// Stands in for Jake Wharton's Timber (timber.log.Timber; an AAR not on this build's class path):
// the debug and error calls the code makes, written to android.util.Log under the tag "Timber".
package timber.log

import android.util.Log

object Timber {
    private const val TAG = "Timber"

    @JvmStatic
    fun d(message: String?, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    @JvmStatic
    fun d(t: Throwable?, message: String?, vararg args: Any?) {
        Log.d(TAG, format(message, args), t)
    }

    @JvmStatic
    fun e(message: String?, vararg args: Any?) {
        Log.e(TAG, format(message, args))
    }

    @JvmStatic
    fun e(t: Throwable?, message: String?, vararg args: Any?) {
        Log.e(TAG, format(message, args), t)
    }

    private fun format(message: String?, args: Array<out Any?>): String =
        if (message == null) "" else if (args.isEmpty()) message else message.format(*args)
}

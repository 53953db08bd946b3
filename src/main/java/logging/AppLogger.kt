package logging

import android.util.Log

/**
 * The app's logger (imported under several packages; this is the one the others point at). Only
 * the members that the internals folders call are here; messages go to android.util.Log.
 */
object AppLogger {
    private const val TAG = "Magic"

    /** The shared logger, for the callers that reach it as AppLogger.instance. */
    @JvmStatic
    val instance: AppLogger
        get() = this

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    /** A debug message with the exception that came with it. */
    @JvmStatic
    fun d(message: String, exception: Throwable? = null) {
        Log.d(TAG, message, exception)
    }

    @JvmStatic
    fun logException(exception: Throwable, message: String) {
        Log.e(TAG, message, exception)
    }
}

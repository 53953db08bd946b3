// Stand-in for WorkManager's androidx.work.Logger: tags and a logger that writes to android.util.Log.
package androidx.work

import android.util.Log

open class Logger {
    open fun debug(tag: String, message: String) { Log.d(tag, message) }
    open fun info(tag: String, message: String) { Log.i(tag, message) }
    open fun warning(tag: String, message: String) { Log.w(tag, message) }
    open fun error(tag: String, message: String) { Log.e(tag, message) }

    companion object {
        private const val MAX_TAG_LENGTH = 23
        private const val TAG_PREFIX = "WM-"

        @Volatile private var instance: Logger = Logger()

        @JvmStatic
        fun get(): Logger = instance

        @JvmStatic
        fun setLogger(logger: Logger) { instance = logger }

        /** The tag with WorkManager's prefix, cut to the 23 characters Android allows. */
        @JvmStatic
        fun tagWithPrefix(tag: String): String {
            val b = StringBuilder(MAX_TAG_LENGTH).append(TAG_PREFIX)
            if (tag.length >= MAX_TAG_LENGTH - TAG_PREFIX.length) b.append(tag, 0, MAX_TAG_LENGTH - TAG_PREFIX.length) else b.append(tag)
            return b.toString()
        }
    }
}

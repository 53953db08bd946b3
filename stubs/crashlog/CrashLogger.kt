// Stand-in for Firebase Crashlytics' internal Logger (tag "FirebaseCrashlytics"), writing to android.util.Log.
package crashlog

import android.util.Log

class CrashLogger(private val tag: String) {
    fun debug(message: String) { Log.d(tag, message) }
    fun warn(message: String, throwable: Throwable?) { Log.w(tag, message, throwable) }

    companion object {
        @JvmField val instance = CrashLogger("FirebaseCrashlytics")
    }
}

package app.di

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Tree

/**
 * The tree BaseApplication plants: warnings and errors go to Crashlytics as log lines, and the
 * throwables they carry are recorded as non-fatal exceptions.
 */
class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashlytics.log(message)
        if (t != null) crashlytics.recordException(t)
    }
}

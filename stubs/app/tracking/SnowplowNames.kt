// Stands in for Snowplow's classes under the names app.tracking imports them by: SyncRecord the
// service provider (if_.m_2), ViewOptions the tracker, TrackingIdProvider the tracker controller
// (ef.a_2), ErrorInfo the SDK's logger (written to android.util.Log).
package app.tracking

import android.util.Log

typealias SyncRecord = if_.m_2

typealias ViewOptions = if_.Tracker

typealias TrackingIdProvider = ef.a_2

object ErrorInfo {
    @JvmField
    val logger: Logger = Logger()

    class Logger {
        fun warn(tag: String, message: String) {
            Log.w("Snowplow$tag", message)
        }
    }
}

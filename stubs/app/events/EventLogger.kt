// Stands in for Firebase's AnalyticsConnector (EventLogger) and its implementation (EventLoggerImpl): an event is recorded under "firebase".
package app.events

import android.os.Bundle

interface EventLogger

open class EventLoggerImpl : EventLogger {
    open fun logEvent(origin: String, name: String, params: Bundle) {
        standin.VendorCalls.record("firebase", "logEvent", origin, name, params.toString())
    }
}

// Stands in for a Play services measurement service (the session manager's host) under the name the
// code uses: its owner (the measurement host), persisted values, logger and event recorder.
package app.dispatch

import android.os.Bundle
import app.analytics.MeasurementConfig
import app.analytics.MeasurementLogger
import app.analytics.MeasurementPrefs

class MeasurementEvents {
    class Event(val time: Long, val params: Bundle, val origin: String, val name: String)
    class UserProperty(val time: Long, val value: Any?, val origin: String, val name: String)

    val events = ArrayList<Event>()
    val userProperties = ArrayList<UserProperty>()

    fun logEvent(time: Long, params: Bundle, origin: String, name: String) {
        events.add(Event(time, params, origin, name))
    }

    fun setUserProperty(time: Long, value: Any?, origin: String, name: String) {
        userProperties.add(UserProperty(time, value, origin, name))
    }
}

class MeasurementService(val owner: Any = MeasurementConfig()) {
    private val events = MeasurementEvents()
    private var ready = false

    private val config: MeasurementConfig get() = owner as MeasurementConfig

    fun checkOnWorkerThread() = config.scheduler.checkOnWorkerThread()

    fun ensureReady() { ready = true }

    fun prefs(): MeasurementPrefs = config.prefs

    fun logger(): MeasurementLogger = config.logger

    fun events(): MeasurementEvents = events

    private val worker = java.util.concurrent.Executors.newSingleThreadExecutor { r -> Thread(r, "Measurement Worker") }

    /**
     * Runs [task] on the worker and waits up to [timeoutMs] for it to answer through [result] (the
     * task sets it and notifies under its monitor); on a timeout [result] stays as it was.
     */
    fun runAndWait(result: java.util.concurrent.atomic.AtomicReference<*>, timeoutMs: Long, description: String, task: Runnable) {
        synchronized(result) {
            worker.execute(task)
            try {
                (result as Object).wait(timeoutMs)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }
}

// Stands in for Play services measurement internals under the names the code uses: the measurement
// host (MeasurementConfig: enabled flag, persisted values, settings, worker, event dispatcher), a
// component with its logger (MeasurementComponent), and the flags read from the settings. Values are
// kept in memory; logged lines go to android.util.Log and are kept for reading back.
package app.analytics

import android.util.Log

class MeasurementFlags private constructor(val name: String, val defaultValue: Any) {
    companion object {
        /** How long a deferred deep link stays valid, in milliseconds. */
        val deepLinkExpiry = MeasurementFlags("measurement.deferred_deep_link_expiry_ms", 86_400_000L)
        /** Whether resuming after a session timeout flushes the queued events. */
        val sessionResume = MeasurementFlags("measurement.session_resume_flush", false)
    }
}

class MeasurementSettings {
    private val overrides = HashMap<String, Any>()

    fun set(flag: MeasurementFlags, value: Any) { overrides[flag.name] = value }

    fun getLong(appId: String?, flag: MeasurementFlags): Long = (overrides[flag.name] ?: flag.defaultValue) as Long

    fun getBoolean(appId: String?, flag: MeasurementFlags): Boolean = (overrides[flag.name] ?: flag.defaultValue) as Boolean
}

/** One persisted value. */
class PersistedValue<T>(private val default: T) {
    private var value: T = default
    fun get(): T = value
    fun set(newValue: T) { value = newValue }
}

class MeasurementPrefs {
    val lastActiveTime = PersistedValue(0L)
    val sessionId = PersistedValue(0L)
    val newSessionPending = PersistedValue(false)
    val firstReferrer = PersistedValue<String?>(null)
    val deepLinkTime = PersistedValue(0L)
    val deepLinkUri = PersistedValue<String?>(null)
    var sessionTimeoutMillis: Long = 30 * 60 * 1000L

    /** True when more than the session timeout has passed since the last activity. */
    fun isSessionTimedOut(time: Long): Boolean = time - lastActiveTime.get() > sessionTimeoutMillis
}

class LogChannel(private val priority: Int) {
    val lines = ArrayList<String>()

    private fun write(line: String) {
        lines.add(line)
        Log.println(priority, "FA", line)
    }

    fun log(message: String) = write(message)
    fun logValue(value: Any?, message: String) = write("$message: $value")
    fun logPair(message: String, first: Any?, second: Any?) = write("$message: $first, $second")
    fun logTriple(message: String, first: Any?, second: Any?, third: Any?) = write("$message: $first, $second, $third")
}

class MeasurementLogger {
    val verbose = LogChannel(Log.VERBOSE)
    val debug = LogChannel(Log.DEBUG)
    val info = LogChannel(Log.INFO)
    val warning = LogChannel(Log.WARN)
    val serviceWarning = LogChannel(Log.WARN)
    val internalWarning = LogChannel(Log.WARN)
    val error = LogChannel(Log.ERROR)
    val serviceError = LogChannel(Log.ERROR)
    val internalError = LogChannel(Log.ERROR)
}

/** The measurement worker: its checks pass on whatever thread the caller runs. */
class MeasurementScheduler {
    fun checkOnWorkerThread() {}
}

/** Queues and sends recorded events; flush hands over what is queued. */
class EventDispatcher {
    val sent = ArrayList<android.os.Bundle>()
    val queued = ArrayList<android.os.Bundle>()
    fun flush() {
        sent.addAll(queued)
        queued.clear()
    }
}

class MeasurementConfig {
    var enabled: Boolean = true
    val prefs = MeasurementPrefs()
    val settings = MeasurementSettings()
    val scheduler = MeasurementScheduler()
    private val dispatcher = EventDispatcher()
    val logger = MeasurementLogger()

    fun isEnabled(): Boolean = enabled

    fun eventDispatcher(): EventDispatcher = dispatcher

    companion object {
        fun ensurePrefs(prefs: MeasurementPrefs?) {
            checkNotNull(prefs) { "Component not created" }
        }

        fun ensureInitialized(scheduler: MeasurementScheduler?) {
            checkNotNull(scheduler) { "Component not created" }
        }
    }
}

class MeasurementComponent(val config: MeasurementConfig = MeasurementConfig()) {
    fun logger(): MeasurementLogger = config.logger
}

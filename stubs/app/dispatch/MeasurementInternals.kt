// Stands in for Play services measurement's (Firebase Analytics) internals under the names the copied
// service code in app.dispatch uses: the log channels (MeasurementLog, logArg/logArgs), the config
// with its parameter helpers (MeasurementConfig, ParamUtils, ParamNames, the worker), the store with
// its event-params table (MeasurementStore), the service (MeasurementHost: properties, events, the
// EES config cache), BaseFunction (the service's client), AnalyticsSetting (the remote-service
// client), EventRequest (AppMetadata), EventFactory and EventNameMapper (event conversions), the
// pending property values, StringValue (the network client) and DispatchMessage (its worker's
// message). Work is recorded, not sent.
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import com.google.android.gms.internal.measurement.W_2
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.l1_2
import com.google.android.gms.internal.measurement.x_2
import java.net.HttpURLConnection

/** One log level: every line written is kept. */
class MeasurementLog {
    val lines = ArrayList<String>()

    fun log(message: String) {
        lines.add(message)
    }

    fun logArg(value: Any?, message: String) {
        lines.add("$message: $value")
    }

    fun logArgs(message: String, first: Any?, second: Any?) {
        lines.add("$message: $first, $second")
    }

    /** A message with one value (the value first, as the service code passes it). */
    fun log(value: Any?, message: String) {
        lines.add("$message: $value")
    }

    /** A message with any number of values. */
    fun log(message: String, vararg args: Any?) {
        lines.add(message + args.joinToString(prefix = ": ", separator = ", "))
    }

    fun logWith(error: Throwable?, message: String) {
        lines.add("$message: $error")
    }

    fun logWithValue(value: Any?, message: String) {
        lines.add("$message: $value")
    }
}

/** The log levels of the measurement client. */
open class MeasurementLogChannels {
    @JvmField val verbose = MeasurementLog()
    @JvmField val debug = MeasurementLog()
    @JvmField val info = MeasurementLog()
    @JvmField val warning = MeasurementLog()
    @JvmField val error = MeasurementLog()
}

/** The service's logger; appIdFor wraps an app id for a log line. */
class AppLogger : MeasurementLogChannels() {
    companion object {
        @JvmStatic
        fun appIdFor(appId: String?): Any? = appId
    }
}

/** Parameter values: what an event parameter may hold, and how it goes into a bundle. */
class ParamUtils {
    /** Strings (at most 100 characters), whole and decimal numbers and booleans; anything else is null. */
    fun normalizeValue(value: Any?, name: String): Any? = when (value) {
        is String -> if (value.length > 100) value.substring(0, 100) else value
        is Long, is Int, is Short, is Byte -> (value as Number).toLong()
        is Double, is Float -> (value as Number).toDouble()
        is Boolean -> if (value) 1L else 0L
        else -> null
    }

    fun putValue(bundle: Bundle, name: String, value: Any) {
        when (value) {
            is Long -> bundle.putLong(name, value)
            is Double -> bundle.putDouble(name, value)
            is String -> bundle.putString(name, value)
            else -> bundle.putString(name, value.toString())
        }
    }
}

/** Names as they appear in log lines. */
class ParamNames {
    fun formatParamName(name: String?): String? = name

    fun formatEventName(name: String?): String? = name
}

/** The measurement worker thread (the host runs everything on the calling thread). */
class MeasurementWorker {
    val queue = ArrayList<DispatchMessage>()

    fun checkOnWorkerThread() {}

    fun enqueue(message: DispatchMessage) {
        queue.add(message)
    }
}

class MeasurementConfig : MeasurementRuntime() {
    val logger = MeasurementLogChannels()
    val paramUtils = ParamUtils()
    val names = ParamNames()
    val worker = MeasurementWorker()

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun checkPresent(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun checkServiceInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun checkSanitizerInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }

    /** The front end the app-facing API calls (its owner is this runtime). */
    @JvmField
    val syntaxFeatures = AdvancedSyntaxFeatures(this)

    /** The event-id source. */
    @JvmField
    val paramSanitizer = ParamSanitizer(this)

    /** Runs reads on the worker and waits for their answer. */
    @JvmField
    val measurementService = MeasurementService()

    @JvmField
    val analyticsStorage = AnalyticsStorage()

    private val exposures = ExposureTracker()

    fun eventTracker(): ExposureTracker = exposures
}

/** The upload side: events are turned into Event objects and kept in the order they were logged. */
class MeasurementServices {
    private val eventFactory = EventFactory()

    val logged = ArrayList<Pair<Event, String?>>()

    fun getEventFactory(): EventFactory = eventFactory

    fun logEvent(event: Event, appId: String?) {
        logged.add(event to appId)
    }

    companion object {
        @JvmStatic
        fun checkReady(component: Any?) {
            if (component == null) throw IllegalStateException("Upload Component not created")
        }
    }
}

/** The measurement store: its config, logger, event factory and database. */
class MeasurementStore(val app: Any? = MeasurementConfig()) {
    private val logger = MeasurementLogChannels()
    private val eventFactory = EventFactory()
    private val database: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).also {
            it.execSQL("CREATE TABLE IF NOT EXISTS default_event_params (app_id TEXT NOT NULL PRIMARY KEY, parameters BLOB NOT NULL)")
        }
    }

    fun verifyWorkerThread() {}

    fun verifyInitialized() {}

    fun factory(): EventFactory = eventFactory

    fun storeLogger(): MeasurementLogChannels = logger

    fun openDatabase(): SQLiteDatabase = database
}

/** Converts between bundles, maps and the protobuf events the EES engine reads. */
class EventFactory {
    /** An event from its name, parameters, origin and time. */
    fun createEvent(name: String?, params: android.os.Bundle?, origin: String?, timestamp: Long, fromClient: Boolean): Event =
        Event(name, EventParams(params ?: android.os.Bundle()), origin, timestamp)

    /** Puts a parameter value into the proto builder by its type. */
    fun putParam(builder: l1_2.Builder, value: Any?) {
        builder.value = value
    }

    companion object {
        @JvmStatic
        fun toMap(bundle: Bundle?, keepNulls: Boolean): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            bundle?.keySet()?.forEach { key ->
                val value = bundle.get(key)
                if (value != null || keepNulls) map[key] = value
            }
            return map
        }

        @JvmStatic
        fun toEvent(event: d_2): Event {
            val params = Bundle()
            event.c.forEach { (key, value) ->
                when (value) {
                    is Long -> params.putLong(key, value)
                    is Double -> params.putDouble(key, value)
                    else -> params.putString(key, value?.toString())
                }
            }
            return Event(event.a, EventParams(params), "app", event.b)
        }
    }
}

/** Event names as the EES engine knows them. */
object EventNameMapper {
    @JvmField
    val fromNames = arrayOf("_cmp", "_e", "_s", "_vs")

    @JvmField
    val toNames = arrayOf("campaign_details", "user_engagement", "session_start", "screen_view")

    @JvmStatic
    fun translate(name: String?, from: Array<String>, to: Array<String>): String? {
        val index = from.indexOf(name)
        return if (index >= 0 && index < to.size) to[index] else null
    }

    @JvmStatic
    fun mapName(name: String?, from: Array<String>, to: Array<String>): String? = translate(name, from, to)
}

/** EventParams under the name the service code gives it. */
typealias AroundLatLng = EventParams

/** AppMetadata: the app a request is for. */
class EventRequest(val appId: String?, val packageName: String?)

/** A property value waiting to be set; value() is null when it is to be removed. */
class PropertyValue(private val current: Any?) {
    fun value(): Any? = current
}

/** A conditional user property. */
class PendingEvent(val property: PropertyValue)

/** A user property: its name and value. */
class PendingEventBatch(@JvmField val name: String, private val current: Any?) {
    fun value(): Any? = current

    fun getValue(): Any? = current
}

/** The EES config cache: configs and engines by package name. */
class EesConfigStore {
    val eesConfigs = HashMap<String, Any?>()
    val eesCache = EesCache()
}

class EesCache {
    private val engines = HashMap<String, x_2>()

    fun lookup(packageName: String?): x_2? = engines[packageName]

    fun put(packageName: String, engine: x_2) {
        engines[packageName] = engine
    }
}

/** The measurement service: what was set, removed and processed. */
class MeasurementHost {
    val store = MeasurementStore()
    val configStore = EesConfigStore()
    val eventFactory = EventFactory()
    private val logger = MeasurementLogChannels()
    var started = false
    val conditionalProperties = ArrayList<PendingEvent>()
    val userProperties = HashMap<String, Any?>()
    val processed = ArrayList<Pair<Event?, String?>>()

    fun ensureStarted() {
        started = true
    }

    fun logger(): MeasurementLogChannels = logger

    fun setConditionalProperty(event: PendingEvent, request: EventRequest?) {
        conditionalProperties.add(event)
    }

    fun removeConditionalProperty(event: PendingEvent, request: EventRequest?) {
        conditionalProperties.remove(event)
    }

    fun setUserProperty(batch: PendingEventBatch, request: EventRequest?) {
        userProperties[batch.name] = batch.value()
    }

    fun removeUserProperty(name: String, request: EventRequest?) {
        userProperties.remove(name)
    }

    fun processEvent(event: Event?, appId: String?) {
        processed.add(event to appId)
    }
}

/** The service's client: it dispatches events to the service. */
class BaseFunction(val service: MeasurementHost = MeasurementHost()) {
    val dispatched = ArrayList<Event>()

    fun dispatchEvent(event: Event, request: EventRequest?) {
        dispatched.add(event)
    }
}

/** The consent kinds a setting may be granted for. */
enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE }

class ConsentState(private val granted: Set<ConsentType>) {
    fun isGranted(type: ConsentType): Boolean = type in granted
}

class StringPref {
    var value: String? = null

    fun update(newValue: String?) {
        value = newValue
    }
}

class ClientSettings(var consentState: ConsentState = ConsentState(setOf(ConsentType.ANALYTICS_STORAGE))) {
    val instanceIdPref = StringPref()

    fun consent(): ConsentState = consentState
}

class ClientIdentity {
    var instanceId: String? = null

    fun setAppInstanceId(id: String?) {
        instanceId = id
    }
}

/** The remote measurement service (IMeasurementService). */
interface RemoteMeasurementService : AppInstanceIdClient {
    fun getAppInstanceId(request: EventRequest?): String?

    fun setDefaultEventParameters(request: EventRequest?, params: Bundle?)

    @Throws(android.os.RemoteException::class)
    fun fetchTriggerUris(request: EventRequest?, params: Bundle?): List<*>?

    @Throws(android.os.RemoteException::class)
    fun bundleEvent(event: Event?, appId: String?): ByteArray?

    @Throws(android.os.RemoteException::class)
    fun logEvent(event: Event?, request: EventRequest?)

    @Throws(android.os.RemoteException::class)
    fun setUserAttribute(attribute: UserProfileCleaner?, request: EventRequest?)

    @Throws(android.os.RemoteException::class)
    fun setConditionalUserProperty(property: PendingEvent?, request: EventRequest?)
}

/** Answers a waiting caller (the returned string goes to its callback). */
open class ResultUtils {
    fun returnString(value: String?, callback: W_2?) {
        callback?.a(value)
    }

    /** Hands bytes to the caller in a bundle under "r". */
    fun sendBytes(callback: W_2?, bytes: ByteArray?) {
        val bundle = Bundle()
        bundle.putByteArray("r", bytes)
        callback?.b(bundle)
    }

    /** Hands a list of bundles to the caller under "r". */
    fun sendList(callback: W_2?, list: List<*>?) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("r", ArrayList(list.orEmpty().filterIsInstance<android.os.Parcelable>()))
        callback?.b(bundle)
    }
}

/** The remote-service client: its connection, settings, identity and logger. */
open class AnalyticsSetting(@JvmField var service: RemoteMeasurementService? = null) {
    private val settings = ClientSettings()
    private val identity = ClientIdentity()
    private val logger = ServiceLogger()
    private val results = ResultUtils()
    var refreshed = 0

    fun settings(): ClientSettings = settings

    fun identity(): ClientIdentity = identity

    fun clientLogger(): MeasurementLogChannels = logger

    fun getLogger(): ServiceLogger = logger

    fun resultHelper(): ResultUtils = results

    /** When the service was last used (the idle disconnect counts from here). */
    var lastUsed = 0L

    fun onServiceUsed() {
        lastUsed = System.currentTimeMillis()
    }

    fun resultUtils(): ResultUtils = results

    fun refreshService() {
        refreshed++
    }
}

/** The network client: its host config and worker; readBody reads a response body. */
class StringValue(val host: Any? = MeasurementConfig()) {
    fun getWorker(): MeasurementWorker = (host as MeasurementConfig).worker

    companion object {
        @JvmStatic
        fun readBody(connection: HttpURLConnection): ByteArray = connection.inputStream.use { it.readBytes() }
    }
}

/** A message to the worker: an HTTP result from its source. */
class DispatchMessage(val kind: Int) {
    var source: Any? = null
    var statusCode: Int = 0
    var error: Throwable? = null
    var body: ByteArray? = null
}

/** The job service's end of a job. */
interface AppMeasurementJobService {
    fun finishJob(params: android.app.job.JobParameters?)
}

/** The network client's result callback (zzgt): an HTTP result for an app's upload. */
fun interface HttpCallback {
    fun onResult(appId: String?, statusCode: Int, error: Throwable?, body: ByteArray?, headers: Map<String, List<String>>?)
}

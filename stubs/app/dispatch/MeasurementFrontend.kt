// Stands in for more of Play services measurement's (Firebase Analytics) internals under the names
// the copied code in app.dispatch and analytics uses: the runtime (MeasurementRuntime, which
// MeasurementConfig is), its base component (ParamSanitizer: the event-id source and the
// conditional-property conversions) and front end (AdvancedSyntaxFeatures: events, user
// properties, listeners), the worker scheduler (TaskDispatcher) and its logger (ServiceLogger), the
// remote-service client (ServiceConnector, an AnalyticsSetting) with its result helper
// (ResultDispatcher), the remote service's conditional-property calls (AppInstanceIdClient), the
// user attribute parcel (UserProfileCleaner), the stored app ids (AnalyticsStorage, InstanceIds),
// the main-thread check, the user-property reads run on the worker (UserPropertiesTask, Constants),
// the ad-exposure timer (ExposureTracker), a component's host (ServiceHost) and the event listener
// (EventObserver). No remote service connects here: calls that need one log "not connected".
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import app.holder.ConditionalSurveyMapper
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/** The measurement log (error, warning, info, debug, verbose). */
open class ServiceLogger : MeasurementLogChannels()

/** The remote service's conditional-property reads. */
interface AppInstanceIdClient {
    @Throws(RemoteException::class)
    fun getConditionalProperties(origin: String?, name: String?, request: EventRequest?): List<*>?

    @Throws(RemoteException::class)
    fun getConditionalPropertiesForApp(appId: String?, origin: String?, name: String?): List<*>?
}

/** A user attribute as sent to the service (UserAttributeParcel). */
class UserProfileCleaner(
    @JvmField val name: String?,
    @JvmField val value: Any?,
    @JvmField val origin: String?,
    @JvmField val timestamp: Long,
)

/** The measurement runtime: its context and its remote-service client. */
open class MeasurementRuntime {
    @JvmField
    var context: Context? = null

    private val connector: ServiceConnector by lazy { ServiceConnector(this) }

    fun getServiceConnector(): ServiceConnector = connector
}

/** A component of the runtime; hands out event ids and converts conditional properties. */
open class ParamSanitizer(@JvmField val runtime: Any?) {
    private val ids = AtomicLong(System.currentTimeMillis())

    /** The next event id (strictly increasing). */
    fun lastLogTime(): Long = ids.incrementAndGet()

    companion object {
        /** Conditional properties as bundles (a property already a bundle is kept). */
        @JvmStatic
        fun toResultList(list: List<*>?): ArrayList<Bundle> = toBundleList(list)

        @JvmStatic
        fun toBundleList(list: List<*>?): ArrayList<Bundle> {
            val out = ArrayList<Bundle>()
            list?.forEach { item ->
                when (item) {
                    is Bundle -> out.add(Bundle(item))
                    is PendingEvent -> out.add(Bundle().apply { putString("value", item.property.value()?.toString()) })
                    null -> {}
                    else -> out.add(Bundle().apply { putString("value", item.toString()) })
                }
            }
            return out
        }
    }
}

/**
 * The front end: logs events (handing each to the registered listeners), keeps conditional user
 * properties and the user properties they set.
 */
class AdvancedSyntaxFeatures(runtime: Any?) : ParamSanitizer(runtime) {
    @JvmField
    val owner: Any? = runtime

    /** The session value the API reads. */
    @JvmField
    val cachedValue = AtomicReference<String?>()

    /** The current screen's name (null until a screen is set). */
    @JvmField
    val currentScreenName = AtomicReference<String?>()

    @JvmField
    val eventListeners: MutableSet<EventObserver> = CopyOnWriteArraySet()

    val userProperties = LinkedHashMap<String, Any?>()
    val conditionalProperties = ArrayList<Bundle>()
    val events = ArrayList<Event>()
    var interceptor: ConditionalSurveyMapper? = null

    private val logger = ServiceLogger()
    private val scheduler = TaskDispatcher()

    fun verifyInitialized() {}

    fun getLogger(): ServiceLogger = logger

    fun getScheduler(): TaskDispatcher = scheduler

    fun logEventInternal(origin: String?, name: String?, params: Bundle?, custom: Boolean, fromClient: Boolean, timestamp: Long) {
        val bundle = params ?: Bundle()
        synchronized(events) { events.add(Event(name, EventParams(bundle), origin, timestamp)) }
        eventListeners.forEach { it.onEvent(timestamp, bundle, origin, name) }
    }

    fun logEventDirectInternal(origin: String?, name: String?, params: Bundle?) {
        logEventInternal(origin, name, params, false, true, System.currentTimeMillis())
    }

    /** Keeps the property; one with a name and a value sets that user property. */
    fun setConditionalUserPropertyAt(property: Bundle, creationTimestamp: Long) {
        val copy = Bundle(property)
        copy.putLong("creation_timestamp", creationTimestamp)
        synchronized(userProperties) {
            conditionalProperties.add(copy)
            val name = copy.getString("name")
            if (name != null) userProperties[name] = copy.get("value")
        }
    }

    fun setEventInterceptorInternal(interceptor: ConditionalSurveyMapper?) {
        this.interceptor = interceptor
    }

    /** The user properties (internal ones start with '_'), those starting with [prefix] when given. */
    fun userPropertyList(prefix: String?, includeInternal: Boolean): List<PendingEventBatch> = synchronized(userProperties) {
        userProperties.filter { (name, _) ->
            (prefix == null || name.startsWith(prefix)) && (includeInternal || !name.startsWith("_"))
        }.map { (name, value) -> PendingEventBatch(name, value) }
    }
}

/** The worker scheduler: a worker and a network thread sharing two permits. */
class TaskDispatcher {
    @JvmField
    val monitor = Object()

    @JvmField
    val permits = Semaphore(2)

    @JvmField
    var workerThread: Thread? = null

    @JvmField
    var networkThread: Thread? = null

    private val logger = ServiceLogger()

    fun getLogger(): ServiceLogger = logger

    fun isWorkerThread(): Boolean = Thread.currentThread() === workerThread

    companion object {
        /** Creation order of tasks. */
        @JvmField
        val taskIndexCounter = AtomicLong(Long.MIN_VALUE)
    }
}

/** Hands a result to a waiting caller; [runtime] is the runtime it belongs to. */
class ResultDispatcher(@JvmField val runtime: Any?) : ResultUtils()

/**
 * The runtime's remote-service client. No service connects, so work queued for the service runs at
 * once and finds it missing.
 */
class ServiceConnector(@JvmField val runtime: Any?) : AnalyticsSetting() {
    private val dispatcher = ResultDispatcher(runtime)

    fun checkOnWorker() {}

    fun checkInitialized() {}

    fun getResultDispatcher(): ResultDispatcher = dispatcher

    fun enqueue(task: Runnable) {
        task.run()
    }

    /** The request (app metadata) for this app. */
    fun buildRequest(includeAppInstanceId: Boolean): EventRequest {
        val context = (runtime as? MeasurementRuntime)?.context
        return EventRequest(context?.packageName, context?.packageName)
    }

    fun markUsed() = onServiceUsed()

    /** Sends an event, a user attribute or a conditional property (null sends nothing). */
    fun setUserProperty(remote: RemoteMeasurementService, payload: Any?, request: EventRequest?) {
        try {
            when (payload) {
                is Event -> remote.logEvent(payload, request)
                is UserProfileCleaner -> remote.setUserAttribute(payload, request)
                is PendingEvent -> remote.setConditionalUserProperty(payload, request)
                null -> {}
                else -> getLogger().error.log("Discarding data. Unrecognized parcel type.")
            }
        } catch (e: RemoteException) {
            getLogger().error.logWith(e, "Failed to send data to the service")
        }
    }
}

/** The stored app ids. */
class InstanceIds(@JvmField val appInstanceId: String?, @JvmField val gmpAppId: String?)

class AnalyticsStorage {
    @JvmField
    var instanceIds: InstanceIds? = null
}

object ThreadChecker {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}

/** Reads the user properties on the worker into [result] and wakes the caller waiting on it. */
class UserPropertiesTask(
    private val features: AdvancedSyntaxFeatures,
    private val result: AtomicReference<Any?>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        synchronized(result) {
            try {
                result.set(features.userPropertyList(null, true))
            } finally {
                (result as Object).notify()
            }
        }
    }
}

/** Reads the user properties starting with [prefix] (internal ones only when asked) into [result]. */
class Constants(
    private val features: AdvancedSyntaxFeatures,
    private val result: AtomicReference<Any?>,
    private val origin: String?,
    private val prefix: String?,
    private val includeInternal: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        synchronized(result) {
            try {
                result.set(features.userPropertyList(prefix, includeInternal))
            } finally {
                (result as Object).notify()
            }
        }
    }
}

/** Times ad-unit exposures: begin and end times by ad unit, the completed durations kept. */
class ExposureTracker {
    private val started = HashMap<String, Long>()
    val durations = ArrayList<Pair<String, Long>>()

    fun recordBegin(adUnitId: String?, elapsedRealtime: Long) {
        if (adUnitId.isNullOrEmpty()) return
        synchronized(started) { started[adUnitId] = elapsedRealtime }
    }

    fun recordEnd(adUnitId: String?, elapsedRealtime: Long) {
        if (adUnitId.isNullOrEmpty()) return
        synchronized(started) {
            val begin = started.remove(adUnitId) ?: return
            durations.add(adUnitId to (elapsedRealtime - begin))
        }
    }
}

/** What a runtime component reaches through its host. */
interface ServiceHost {
    fun getClock(): clock.Clock2

    fun getLogger(): ServiceLogger

    fun getContext(): Context
}

/** The measurement event listener (OnEventListener). */
interface EventObserver {
    fun onEvent(timestamp: Long, params: Bundle?, origin: String?, name: String?)
}

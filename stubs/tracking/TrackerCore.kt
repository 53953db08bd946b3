// Stands in for the Snowplow Android tracker's core (not served) under the names the copied payload
// builder uses: TrackerCore (Tracker: its settings, subject, device context, state manager and
// emitter), TrackedEvent (TrackerEvent: one event with its entities and state), TrackerLog (Logger).
package tracking

import android.content.Context
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import statemachines.EventStateMachine
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** DevicePlatform with its payload value. */
enum class DevicePlatform(val value: String) { Mobile("mob"), Desktop("pc"), ServerSideApp("srv") }

/** Subject: the user and device pairs added to every event. */
class TrackerSubject {
    val standardPairs: MutableMap<String, Any?> = HashMap()
}

/** GdprContext: the processing basis and the document it rests on. */
class GdprContext(val basis: Any, val documentId: String?, val documentVersion: String?, val documentDescription: String?)

/** DeviceInfoMonitor: the mobile context values, refreshed when their time to live has passed. */
class DeviceContext(private val context: Context) {
    var initialized = false
    var lastEphemeralUpdate = 0L
    var ephemeralTtl = 1000L
    var lastNetworkUpdate = 0L
    var networkTtl = 1000L
    val values: MutableMap<String, Any?> = HashMap()

    fun initialize() {
        values["osType"] = "android"
        values["osVersion"] = android.os.Build.VERSION.RELEASE
        values["deviceManufacturer"] = android.os.Build.MANUFACTURER
        values["deviceModel"] = android.os.Build.MODEL
        initialized = true
    }

    fun updateEphemeral() {
        lastEphemeralUpdate = System.currentTimeMillis()
    }

    fun updateNetwork() {
        lastNetworkUpdate = System.currentTimeMillis()
    }
}

/** StateManager: the state machines registered per event key and their ids. */
class StateManager {
    val stateMachineIds: MutableMap<EventStateMachine, String> = HashMap()
    val payloadAdders: MutableMap<String?, MutableList<EventStateMachine>> = HashMap()
    val entityGenerators: MutableMap<String?, MutableList<EventStateMachine>> = HashMap()
    val eventFilters: MutableMap<String?, MutableList<EventStateMachine>> = HashMap()
    val tracked = ArrayList<TrackedEvent>()

    @Synchronized
    fun afterTrack(event: TrackedEvent) {
        tracked.add(event)
    }
}

/** The emitter: its executor and the payloads it was given. */
class TrackerEmitter {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val payloads = ArrayList<Any?>()
}

class TrackerCore(val context: Context, val appId: String) {
    val trackerVersion = "andr-5.0.0"
    var subject: TrackerSubject? = null
    var userAnonymisation = false
    var devicePlatform = DevicePlatform.Mobile
    val stateManager = StateManager()
    var applicationContextEnabled = true
    var platformContextEnabled = true
    val deviceContext = DeviceContext(context)
    var geoLocationContextEnabled = false
    var gdprContext: GdprContext? = null
    var base64Encoded = true
    val emitter = TrackerEmitter()
}

/** TrackingState: the state each state machine keeps, by its id. */
class TrackingState {
    private val states = HashMap<String, Any?>()

    fun getState(identifier: String): Any? = states[identifier]

    fun setState(identifier: String, state: Any?) {
        states[identifier] = state
    }
}

class TrackedEvent(
    val schema: String?,
    val eventName: String?,
    private val payload: MutableMap<String, Any?>,
    val isPrimitive: Boolean = schema == null,
    val isService: Boolean = false,
) {
    val eventId: UUID = UUID.randomUUID()
    val timestamp: Long = System.currentTimeMillis()
    val state = TrackingState()
    private val entities = ArrayList<SelfDescribingJson>()

    fun payload(): MutableMap<String, Any?> = payload

    fun entities(): List<SelfDescribingJson> = entities

    fun addEntity(entity: SelfDescribingJson) {
        entities.add(entity)
    }

    /** InspectableEvent.name: the event's name (the state manager keys by schema, else by name). */
    val name: String? get() = eventName
}

/** Logger: messages formatted with String.format, to logcat under the tag. */
object TrackerLog {
    @JvmStatic
    fun verbose(tag: String, format: String, vararg args: Any?) {
        android.util.Log.v(tag, String.format(format, *args))
    }

    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) {
        android.util.Log.d(tag, String.format(format, *args))
    }

    @JvmStatic
    fun error(tag: String, format: String, vararg args: Any?) {
        android.util.Log.e(tag, String.format(format, *args))
    }
}

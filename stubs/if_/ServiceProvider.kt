// Stand-in for Snowplow's service provider and tracker under the obfuscated names the code uses
// (if_.m_2 the service provider, if_.k_2 its lazily made holder; the tracker, emitter, session and
// configuration updates have no name in the code and are named here). No event leaves the process:
// every tracked event, the subject's user id and the tracker switches are recorded under "snowplow".
package if_

import android.content.Context
import standin.VendorCalls
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/** A configuration update: a the configuration it came from, b a user id (subject). */
class ConfigurationUpdate {
    @JvmField var a: Any? = null
    @JvmField var b: String? = null
}

/** The tracker configuration update: b source, c paused, k and l the screen/lifecycle switches. */
class TrackerConfigurationUpdate {
    @JvmField var b: Any? = null
    @JvmField var c: Boolean = false
    @JvmField var k: Boolean = true
    @JvmField var l: Boolean = true
    /** The app id the tracker configuration gave (the tracking id the app reads). */
    @JvmField var trackingId: Any? = null
}

class Subject {
    @JvmField val a: HashMap<String, Any?> = HashMap()
}

class Session {
    @JvmField var paused = false

    /** Resumes (false) or pauses (true) session checking. */
    fun c(pause: Boolean) {
        paused = pause
    }
}

class Emitter {
    @JvmField var a: Any? = null
    @JvmField var running = true

    /** Stops sending. */
    fun e() {
        running = false
    }
}

class PluginRegistry {
    val names = LinkedHashSet<String>()

    /** Removes the plugin with this name. */
    fun t(name: String) {
        names.remove(name)
    }
}

class Tracker(private val provider: m_2) {
    @JvmField var G: Any? = null
    @JvmField var E: Any? = null
    @JvmField var D: Any? = null
    @JvmField var F: Any? = null
    @JvmField var H: Any? = null
    @JvmField val h: Emitter = Emitter()
    @JvmField val d: PluginRegistry = PluginRegistry()
    @JvmField val f: AtomicBoolean = AtomicBoolean(true)
    @JvmField var j: Session? = Session()
    /** Whether screen-summary tracking is fixed by configuration. */
    @JvmField var b: Boolean = false
    @JvmField var s: Boolean = true

    /** Tracks an event; gives the id of the event recorded. */
    fun c(event: Any?): UUID {
        val id = UUID.randomUUID()
        VendorCalls.record("snowplow", "track", event, provider.c().a["uid"], id)
        return id
    }

    /** Adds a plugin. */
    fun a(plugin: Any?) {
        VendorCalls.record("snowplow", "addPlugin", plugin?.javaClass?.name)
    }

    /** Stops the tracker's work. */
    fun b() {
        h.e()
    }
}

class k_2(@JvmField val b: Any)

class m_2(
    @JvmField val context: Context,
    @JvmField var networkConfiguration: lf.d_2,
    configurations: List<lf.a_2>,
) {
    @JvmField var b: Tracker? = null
    @JvmField var c: Emitter? = null
    @JvmField var d: Any? = null
    @JvmField var f: ef.a_2? = null
    @JvmField val j: ConfigurationUpdate = ConfigurationUpdate()
    @JvmField val m: ConfigurationUpdate = ConfigurationUpdate()
    @JvmField val n: MutableList<Any?> = ArrayList()
    @JvmField val g: Lazy<k_2> = lazy { k_2(this) }
    private val trackerUpdate = TrackerConfigurationUpdate()
    private val networkUpdate = ConfigurationUpdate()
    private val sessionUpdate = ConfigurationUpdate()
    private val subject = Subject()
    private var controller: ef.a_2? = null
    private val configurations = ArrayList<lf.a_2>()

    init {
        h(configurations)
    }

    /** Takes new configurations (as Snowplow's processConfigurations). */
    fun h(list: List<lf.a_2>) {
        configurations.clear()
        configurations.addAll(list)
        for (c in list) when (c) {
            is lf.d_2 -> networkConfiguration = c
            is lf.h_2 -> { trackerUpdate.l = c.l; trackerUpdate.k = c.k; trackerUpdate.trackingId = c.a }
            is lf.g_2 -> j.b = c.c
            else -> {}
        }
        VendorCalls.record("snowplow", "configure", networkConfiguration.b, list.size)
    }

    /** Makes the tracker again after a reset. */
    fun d() {
        b = null
        controller = null
    }

    internal fun tracker(): Tracker = b ?: Tracker(this).also { b = it }

    /** The tracker controller (made once). */
    fun e(): ef.a_2 {
        tracker()
        return controller ?: ef.a_2(this).also { controller = it }
    }

    fun g(): TrackerConfigurationUpdate = trackerUpdate
    fun a(): ConfigurationUpdate = networkUpdate
    fun f(): ConfigurationUpdate = sessionUpdate

    /** The subject (user) events are sent for; its user id follows the subject configuration. */
    fun c(): Subject {
        j.b?.let { subject.a["uid"] = it }
        return subject
    }

    /** The tracker made so far (null after a reset), as the app's tracker holder reads it. */
    val tracker: Tracker? get() = b

    /** The tracker, made again when a reset removed it. */
    fun obtainTracker(): Tracker = tracker()

    /** The tracker configuration in force (its trackingId is the configured app id). */
    fun getConfig(): TrackerConfigurationUpdate = trackerUpdate

    /** The tracker controller the app made on this provider for the tracking id (made once). */
    @JvmField var idProvider: ef.a_2? = null
}

// Stand-in for the Snowplow Android tracker's Tracker, its configuration provider (ServiceProvider) and
// logger under the names app.lambda's configuration lambda uses: settings are plain fields, nothing is sent.
package tracker

import android.content.Context
import consent.Gdpr
import delivery.EventEmitter
import java.util.concurrent.TimeUnit

/**
 * The tracker configuration lambda fills these plain fields, and stopSession and addPlugin only
 * clear the session or store the plugin in the map. Unlike the Snowplow tracker, this stub builds
 * no events and sends nothing through the emitter. A plugin that is not a ContextPlugin is keyed
 * by its toString().
 */
class Tracker(@JvmField val context: Context?) {
    @JvmField var emitter: EventEmitter? = null
    @JvmField var builderFinished = false
    @JvmField var versionSuffix: String? = null
    @JvmField var base64Encoded = true
    @JvmField var platform: Any? = null
    @JvmField var logLevel: Any? = null
    @JvmField var sessionEnabled = false
    @JvmField var session: session.Session? = null
    @JvmField var sessionCallbacks: Array<Runnable?> = arrayOf()
    @JvmField var foregroundTimeout = 1800L
    @JvmField var backgroundTimeout = 1800L
    @JvmField var timeUnit: TimeUnit = TimeUnit.SECONDS
    @JvmField var applicationContext = false
    @JvmField var platformContext = false
    @JvmField var geoLocationContext = false
    @JvmField var screenViewTracking = false
    @JvmField var lifecycleTracking = false
    @JvmField var installTracking = false
    @JvmField var exceptionTracking = false
    @JvmField var diagnosticTracking = false
    @JvmField var userAnonymisation = false
    @JvmField var gdpr: Gdpr? = null
    /** Plugins by their identifier. */
    @JvmField val plugins = LinkedHashMap<String, Any?>()

    fun stopSession() {
        session = null
    }

    fun addPlugin(plugin: Any?) {
        plugins[(plugin as? plugins.ContextPlugin)?.identifier ?: plugin.toString()] = plugin
    }
}

/** TrackerConfiguration's readers. */
open class TrackerConfiguration {
    open fun versionSuffix(): String? = null
    open fun base64Encoding(): Boolean = true
    open fun platform(): Any? = null
    open fun logLevel(): Any? = null
    open fun logDelegate(): Any? = null
    open fun sessionContext(): Boolean = true
    open fun applicationContext(): Boolean = true
    open fun platformContext(): Boolean = true
    open fun geoLocationContext(): Boolean = false
    open fun deepLinkContext(): Boolean = true
    open fun screenContext(): Boolean = true
    open fun screenViewAutotracking(): Boolean = true
    open fun screenSummaryContext(): Boolean = true
    open fun lifecycleAutotracking(): Boolean = false
    open fun installAutotracking(): Boolean = true
    open fun exceptionAutotracking(): Boolean = true
    open fun diagnosticAutotracking(): Boolean = false
    open fun userAnonymisation(): Boolean = false
}

/** GdprConfiguration: the GDPR basis, if any. */
class GdprConfiguration(@JvmField val gdpr: GdprSettings? = null)

interface GdprSettings {
    fun basisForProcessing(): Any?
    fun documentId(): String?
    fun documentVersion(): String?
    fun documentDescription(): String?
}

/** TimeMeasure. */
class TimeMeasure(@JvmField val value: Long, @JvmField val unit: TimeUnit) {
    fun convert(to: TimeUnit): Long = to.convert(value, unit)
}

/** SessionConfiguration's timeouts. */
open class SessionConfiguration {
    open fun foregroundTimeout(): TimeMeasure = TimeMeasure(30, TimeUnit.MINUTES)
    open fun backgroundTimeout(): TimeMeasure = TimeMeasure(30, TimeUnit.MINUTES)
}

/** ServiceProvider: the configurations a tracker is made from. */
open class TrackerProvider {
    @JvmField var gdprConfiguration = GdprConfiguration()
    @JvmField val pluginConfigurations = ArrayList<Any?>()
    private val tracker = TrackerConfiguration()
    private val session = SessionConfiguration()
    open fun trackerConfiguration(): TrackerConfiguration = tracker
    open fun sessionConfiguration(): SessionConfiguration = session
}

/** LoggerDelegate. */
interface LogDelegate

/** DefaultLoggerDelegate. */
class DefaultLogDelegate : LogDelegate

/** Logger. */
object TrackerLog {
    @JvmStatic var delegate: Any? = null
}

/** A context entity (SelfDescribingJson) added to an event. */
open class ContextEntity(@JvmField val schema: String?, @JvmField val data: Any?)

/** The application_install event. */
class InstallEvent : events.Event()

/*
 * Routes several unrelated jobs through one class. The constructor fixes an integer kind and fills
 * two untyped slots, state and target, whose meaning depends on that kind, and each method casts
 * them to the types it needs. A method called on an instance built for a different kind throws at
 * its first cast. The analytics path builds a schema entity from an event name and its fields,
 * then appends the caller's context entities and the provider's own context entity. It hands the
 * event to trackEvent, which either logs it at once through the companion's logEvent or schedules
 * it against a lifecycle. Other kinds read and cache backend class names from service metadata,
 * create instances reflectively, forward intercepted events, turn collection views into content
 * items, or apply insets.
 */
package app.dispatch

import Ab.H0_2
import Ab.L_2
import Ab.p0_2
import Ab.w0_2
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Rect
import android.media.MediaCodec
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.WindowInsetsAnimation
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.analytics.AnalyticsProvider
import app.analytics.BrazeTracker
import app.analytics.PageViewLogger
import app.analytics.ScreenKey
import app.content.serialization.ContentItem
import app.content.serialization.ContentState
import app.featureflags.FeatureFlagsRepository as FeatureFlagRepository
import app.mapping.Mapper
import app.model.HrefDataFactory
import app.process.DualSlotHolder
import analytics.schema.LifecycleResumeJob
import com.elvalin.mothership.model.CollectionView
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.measurement.Z_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Task
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The kind is fixed at construction, but state and target are vars. createBackend and the EditText
 * constructor reassign state to cache what they build.
 */
@Suppress("UNUSED_PARAMETER")
class AnalyticsTracker(
    @JvmField val kind: Int,
    @JvmField var state: Any?,
    @JvmField var target: Any?,
) : H0_2, Mapper, Fb.f_2<Any?, Any?> {
    /**
     * Takes target before state, the reverse order of the primary constructor, and ignores flag.
     */
    constructor(kind: Int, target: Any?, state: Any?, flag: Boolean) : this(kind, state, target)

    constructor(kind: Int) : this(kind, null, null) {
        // Kind 7 leaves state null. Any other kind starts with HrefTarget(0), whose baseUrl
        // toItemList later overwrites.
        when (kind) {
            7 -> {}
            else -> this.state = HrefTarget(0)
        }
    }

    /**
     * Kind 10 keeps the scope in state and the provider in target. Every tracking method casts
     * target to AnalyticsProvider.
     */
    constructor(analyticsProvider: AnalyticsProvider, featureFlagRepository: FeatureFlagRepository, scope: kotlinx.coroutines.CoroutineScope) : this(10, scope, analyticsProvider)

    /**
     * Kind 4 leaves state null, so the first createBackend call reads the metadata and caches the
     * resulting map in state.
     */
    constructor(context: Context) : this(4, null, context)

    /** Kind 10: the coroutine scope the tracker's work runs in (kept in state). */
    val scope: kotlinx.coroutines.CoroutineScope get() = state as kotlinx.coroutines.CoroutineScope

    constructor(info: MediaCodec.CryptoInfo) : this(5, MediaCodec.CryptoInfo.Pattern(0, 0), info)

    /**
     * Kind 6 stores the converted upper bound in state and the lower bound in target, and toString
     * prints them in that pairing.
     */
    constructor(insets: WindowInsetsAnimation.Bounds) : this(6, I1.d_2.c(insets.upperBound), I1.d_2.c(insets.lowerBound))

    constructor(watches: EditText) : this(11, null, watches) {
        val dynamicLayoutChangeWatcher: m2.i_2 = m2.i_2(watches)

        // The watcher is kept in state and attached to the field before the field's editable
        // factory is replaced.
        this.state = dynamicLayoutChangeWatcher
        watches.addTextChangedListener(dynamicLayoutChangeWatcher)

        // Lazily create the shared editable factory once
        if (m2.a_2.b == null) {
            // Double-checked creation: the outer check skips the lock once b is set, and the inner
            // check stops two threads that both saw null from each creating a factory.
            synchronized(m2.a_2.a) {
                if (m2.a_2.b == null) {
                    val factory: m2.a_2 = m2.a_2()
                    try {
                        // A failed lookup is swallowed, so the factory is still created and
                        // published without c being set.
                        m2.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            m2.a_2::class.java.classLoader,
                        )
                    } catch (ignored: Throwable) {
                    }
                    // b is assigned only after the class lookup has been attempted, so a thread
                    // that sees b non-null skips the whole block.
                    m2.a_2.b = factory
                }
            }
        }
        watches.setEditableFactory(m2.a_2.b)
    }

    /**
     * Kind 3 keeps the path array in state and the result of Bc.H_2.E in target.
     */
    constructor(publicSource: Bc.a0_2, path: IntArray) : this(3, path, Bc.H_2.E(publicSource))

    constructor(view: v.a_2) : this(14, view, null)

    /**
     * Kind 9: the AtomicBoolean in state starts false and becomes true once the loader throws
     * ClassNotFoundException.
     */
    constructor(loader: W2.F_2) : this(9, AtomicBoolean(false), loader)

    override fun toString(): String {
        return when (this.kind) {
            // Only kind 6 gets a custom string; target holds the lower bound and state the upper.
            6 -> "Bounds{lower=${this.target as I1.d_2} upper=${this.state as I1.d_2}}"
            else -> super.toString()
        }
    }

    /**
     * Maps a backend name to a new factory instance. The name-to-class map is built from the
     * discovery service's metadata on the first call and cached in state.
     */
    fun createBackend(name: String): CctBackendFactory? {
        if (this.state == null) {
            val context: Context = this.target as Context
            var metadata: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    // 128 is PackageManager.GET_META_DATA; without this flag serviceInfo.metaData
                    // would not be filled in.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128,
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }

            val backends: Map<String, String>
            // Every failure above ends here with an empty map, which is still cached. Later calls
            // therefore return null for every name without reading the metadata again.
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = emptyMap()
            } else {
                val discovered: HashMap<String, String> = HashMap()
                // Entries look like "backend:<class name>" -> "<comma separated backend names>"
                for (key: String in metadata.keySet()) {
                    val value: Any? = metadata.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (entry: String in value.split(",")) {
                            // Trims spaces and control characters. Empty pieces, such as those
                            // from ",," or a trailing comma, are skipped.
                            val backend: String = entry.trim { it <= ' ' }
                            if (backend.isNotEmpty()) {
                                // substring(8) removes the eight-character "backend:" prefix. A
                                // backend name listed under two keys keeps whichever key the
                                // iteration reaches last.
                                discovered.put(backend, key.substring(8))
                            }
                        }
                    }
                }
                backends = discovered
            }
            this.state = backends
        }

        // A name absent from the map returns null before any reflection is attempted.
        val className: String = (this.state as Map<*, *>).get(name) as String? ?: return null

        // The named class must extend CctBackendFactory and have a no-argument constructor. The
        // listed failures are logged and give null, but a ClassCastException from asSubclass
        // propagates.
        return try {
            Class
                .forName(className)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (ex: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", ex)
            null
        } catch (ex: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", ex)
            null
        } catch (ex: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", ex)
            null
        } catch (ex: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", ex)
            null
        } catch (ex: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", ex)
            null
        }
    }

    /**
     * Creates an instance through the constructor that the loader in target supplies. The
     * AtomicBoolean in state records that the class is absent.
     */
    fun createExtractor(vararg args: Any?): d3.o_2? {
        val creatorRef: W2.F_2 = this.target as W2.F_2
        val create: AtomicBoolean = this.state as AtomicBoolean
        var constructor: Constructor<*>? = null

        // The lock serialises loader lookups, so concurrent calls never race on the flag.
        synchronized(create) {
            if (!create.get()) {
                try {
                    constructor = creatorRef.e()
                } catch (ex: ClassNotFoundException) {
                    // Once the class is marked missing, later calls skip the lookup and return
                    // null.
                    create.set(true)
                } catch (ex: Exception) {
                    // Any other loader error propagates wrapped, and the flag stays false, so the
                    // next call tries again.
                    throw RuntimeException("Error instantiating extension", ex)
                }
            }
        }

        val found: Constructor<*> = constructor ?: return null

        return try {
            // args are passed through unchanged and must match the parameters of the constructor
            // found.
            found.newInstance(*args) as d3.o_2
        } catch (ex: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", ex)
        }
    }

    /**
     * Forwards an intercepted event to the listener in target. A RemoteException is logged through
     * the service in state only when its e is set; otherwise it is dropped.
     */
    override fun c(timestamp: Long, params: Bundle?, origin: String?, name: String?) {
        val listener: Z_2 = this.target as Z_2

        try {
            listener.m(timestamp, params, origin, name)
        } catch (ex: RemoteException) {
            val service: p0_2? = (this.state as AppMeasurementDynamiteService).e

            if (service != null) {
                val logger: L_2 = service.i

                // The logger is handed to p0_2.e before the exception is logged on its j channel.
                p0_2.e(logger)
                logger.j.e(ex, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Sends a commerce event. For example, trackEcommerce("cart.add", ctx, 2) gives data
     * {"logging_id": "cart.add", "quantity": 2}.
     */
    fun trackEcommerce(ecommerceLoggingID: String, contextList: List<rf.a_2>, quantity: Int = 0, lifecycleOwner: LifecycleOwner? = null) {
        val eventData: HashMap<String, Any> = HashMap()
        eventData.put("logging_id", ecommerceLoggingID)
        eventData.put("quantity", quantity)
        val ecommerceSchema: rf.a_2 = rf.a_2("iglu:com.elvalin/ecommerce/jsonschema/1-0-0", eventData)

        val saveEvent: of.j = of.j(ecommerceSchema)
        for (entity: rf.a_2 in contextList) {
            saveEvent.a.add(entity)
        }

        val analyticsVal: AnalyticsProvider = this.target as AnalyticsProvider
        val valCtx: DualSlotHolder? = analyticsVal.contextHolder

        // The provider's context entity, when present, is appended after the caller's entities.
        if (valCtx != null) {
            saveEvent.a.add(valCtx.buildEntity())
        }

        trackEvent(saveEvent, lifecycleOwner)
    }

    fun trackInteraction(
        interactionLoggingID: String,
        method: String? = null,
        direction: String? = null,
        clazz: String? = null,
        contextList: List<rf.a_2> = emptyList(),
        lifecycleOwner: LifecycleOwner? = null,
    ) {
        // Only non-null optional fields are added, and clazz is stored under "target". For
        // example, ("menu.open", method = "tap") gives {"logging_id": "menu.open", "method":
        // "tap"}.
        val eventData: MutableMap<String, Any> = mutableMapOf()

        eventData.put("logging_id", interactionLoggingID)
        method?.let { eventData.put("method", it) }
        direction?.let { eventData.put("direction", it) }
        clazz?.let { eventData.put("target", it) }

        val interactionSchema: rf.a_2 = rf.a_2("iglu:com.elvalin/interaction/jsonschema/2-0-1", eventData)

        val saveEvent: of.j = of.j(interactionSchema)
        for (entity: rf.a_2 in contextList) {
            saveEvent.a.add(entity)
        }

        val analyticsVal: AnalyticsProvider = this.target as AnalyticsProvider
        val valCtx: DualSlotHolder? = analyticsVal.contextHolder

        if (valCtx != null) {
            saveEvent.a.add(valCtx.buildEntity())
        }
        trackEvent(saveEvent, lifecycleOwner, 0L)
    }

    /**
     * Sends a screen event, records the screen on the tracking state, and also notifies the
     * provider's secondary tracker if one is set.
     */
    fun trackScreen(storeCode: String, screenName: String, screenType: String, path: String?) {
        val key: ScreenKey = ScreenKey(storeCode, screenName, path)
        // A fresh id is generated on every call, so two views of the same screen get different
        // ids.
        val id: UUID = UUID.randomUUID()
        val route: String = key.route

        val saveEvent: of.i_2 = of.i_2(route, id)
        saveEvent.d = screenType

        val analyticsProvider: AnalyticsProvider = this.target as AnalyticsProvider
        val trackingState = analyticsProvider.trackingState

        // screenData is updated even when tracking is disabled, because trackEvent checks the
        // enabled flag afterwards.
        if (trackingState != null) {
            trackingState.screenData = key
        }

        val valCtx: DualSlotHolder? = analyticsProvider.contextHolder

        if (valCtx != null) {
            saveEvent.a.add(valCtx.buildEntity())
        }
        // No lifecycle owner is passed, so an enabled tracker logs the event immediately.
        trackEvent(saveEvent)

        val brazeTracker: BrazeTracker? = analyticsProvider.brazeTracker

        if (brazeTracker != null) {
            // The secondary tracker's provider must have a tracking state, or the !! throws. When
            // tracking is disabled, it only writes a debug line.
            if (!brazeTracker.analyticsProvider.trackingState!!.enabled) {
                bj.c_2.a.b("BRAZE screen $route disabled")
            } else {
                ri.E_2.C(brazeTracker.scope, null, null, { PageViewLogger(brazeTracker, route).log() }, 3)
            }
        }
    }

    fun trackVideo(contextList: ArrayList<rf.a_2>, lifecycleOwner: LifecycleOwner?, videoAttribute: LinkedHashMap<String, Any?>) {
        val schema: rf.a_2 = rf.a_2("iglu:com.elvalin/video/jsonschema/1-0-2", videoAttribute)

        val saveEvent: of.j = of.j(schema)
        for (entity: rf.a_2 in contextList) {
            saveEvent.a.add(entity)
        }

        val analyticsVal: AnalyticsProvider = this.target as AnalyticsProvider
        val valCtx: DualSlotHolder? = analyticsVal.contextHolder

        if (valCtx != null) {
            saveEvent.a.add(valCtx.buildEntity())
        }

        trackEvent(saveEvent, lifecycleOwner)
    }

    /**
     * Both branches return ob.e_2.c0(null). Null settings only log a warning; otherwise the pd.p_2
     * in the second slot of state's holder is first given target's executor.
     */
    override fun i(settings: Any?): Task<Any?> {
        val appSettings: wd.a_2? = settings as wd.a_2?
        val result: Fb.o_2
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            result = ob.e_2.c0(null)
        } else {
            val currentStatus: w0_2 = this.state as w0_2

            pd.p_2.b((currentStatus.b as DualSlotHolder).second as pd.p_2)
            val holder: DualSlotHolder = currentStatus.b as DualSlotHolder
            (holder.second as pd.p_2).m.b0(this.target as ExecutorService, null)
            (holder.second as pd.p_2).q.d(null)
            result = ob.e_2.c0(null)
        }
        return result
    }

    /**
     * Builds one ContentItem per element in list order; an empty list gives an empty ContentState.
     */
    fun toItemList(value: List<*>): ContentState {
        val root: String = this.target as String
        val relative: HrefTarget = this.state as HrefTarget

        // The shared HrefTarget's baseUrl is overwritten on every call, so each conversion
        // resolves links against target.
        relative.baseUrl = root

        val size: Int = value.size
        val items: ArrayList<ContentItem> = ArrayList(size)
        for (index in 0 until size) {
            // Every element must be a CollectionView; any other type throws ClassCastException.
            val model: CollectionView = value.get(index) as CollectionView
            val label = model.label
            val link = HrefDataFactory.parseHref(relative.baseUrl, model.href)
            items.add(ContentItem(label, link))
        }
        return ContentState(items)
    }

    /**
     * Records the raw insets in d, then applies them with the padding in c added. For example,
     * left 10 with padding.left 4 passes 14.
     */
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        val view: v.a_2 = this.state as v.a_2

        view.d.set(left, top, right, bottom)
        val padding: Rect = view.c
        v.a_2.a(view, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom)
    }

    /** The companion's logEvent, as a tracker instance calls it. */
    @JvmName("logEventOnInstance")
    fun logEvent(saveEvent: of.c_2) = Companion.logEvent(saveEvent)

    /**
     * Logs the event immediately, schedules it on a lifecycle, or drops it when tracking is
     * disabled.
     */
    fun trackEvent(saveEvent: of.c_2, lifecycleOwner: LifecycleOwner? = null, timerTimes: Long = 0L) {
        val events: AnalyticsProvider = this.target as AnalyticsProvider

        // The provider must have a non-null trackingState, or the !! throws.
        if (events.trackingState!!.enabled) {
            val lifecycle: Lifecycle? = lifecycleOwner?.lifecycle

            if (lifecycle != null) {
                val currentState: Lifecycle.State = lifecycle.currentState
                val content = saveEvent.a()
                bj.c_2.a.b("trackEvent: onResumed - state = $currentState - $content ")
                // The event is not logged here. The job receives the delay value, the lifecycle,
                // this tracker and the event, and runs in the lifecycle's scope.
                ri.E_2.C(lifecycle.coroutineScope, null, null, { LifecycleResumeJob(timerTimes, lifecycle, this@AnalyticsTracker, saveEvent) }, 3)
            } else {
                bj.c_2.a.b("trackEvent: immediate " + saveEvent.a())
                logEvent(saveEvent)
            }
        } else {
            bj.c_2.a.b("trackEvent: tracking disabled")
        }
    }

    override fun map(o: Any?): Any? {
        return toItemList(o as List<*>)
    }

    companion object {
        @JvmStatic
        fun logEvent(saveEvent: of.c_2) {
            // Sends the event through the tracker that kf.a_2.a supplies. If none is available,
            // the event is not sent.
            val tracker: ef.a_2? = kf.a_2.a?.e()
            var trackRequestId: UUID? = null

            if (tracker != null) {
                trackRequestId = tracker.J2().c(saveEvent)
            }
            // The debug line is written either way, showing a null id when no tracker was
            // available.
            bj.c_2.a.b("trackEventInner: $trackRequestId - data ${saveEvent.a()}")
        }
    }

    /**
     * An interaction event named [event] with its context entities ([schemaList]), in the form the
     * screens call it: [trackInteraction] under that name.
     */
    fun track(
        event: String,
        method: String? = null,
        direction: String? = null,
        target: String? = null,
        schemaList: List<rf.a_2> = emptyList(),
        lifecycleOwner: LifecycleOwner? = null,
    ) = trackInteraction(event, method, direction, target, schemaList, lifecycleOwner)

    /** An interaction event named [eventName] about [param] (sent as its target), with [data] as context, for [owner]. */
    fun sendWithOwner(eventName: String, param: String?, data: List<rf.a_2>, owner: LifecycleOwner?) =
        trackInteraction(eventName, clazz = param, contextList = data, lifecycleOwner = owner)

    /** A banner interaction: an interaction event named [bannerID] with the banner's feature context. */
    fun trackBanner(bannerID: String, featureContextList: List<rf.a_2>, lifecycleOwner: LifecycleOwner?) =
        trackInteraction(bannerID, contextList = featureContextList, lifecycleOwner = lifecycleOwner)

    /** An interaction event named [event] with its method and direction, in the form the onboarding screens call it. */
    fun trackCustom(event: String, method: String? = null, direction: String? = null, lifecycleOwner: LifecycleOwner? = null) =
        trackInteraction(event, method, direction, lifecycleOwner = lifecycleOwner)

    /** An interaction event named [event] with its method, direction and context entities, for [view]. */
    fun trackCustom(event: String, method: String?, direction: String?, contexts: List<rf.a_2>, view: LifecycleOwner?) =
        trackInteraction(event, method, direction, contextList = contexts, lifecycleOwner = view)

    /** A view event named [event] (e.g. "content.view") with its context entities, sent as an interaction event. */
    fun trackView(event: String, contexts: List<rf.a_2>, lifecycleOwner: LifecycleOwner?) =
        trackInteraction(event, contextList = contexts, lifecycleOwner = lifecycleOwner)

    /** An event named [eventName] with its context entities (the biometric switch-off), sent as an interaction event. */
    fun trackEvent(eventName: String, contexts: List<rf.a_2>) = trackInteraction(eventName, contextList = contexts)
}

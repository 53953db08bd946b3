/*
 * Runs one of twenty small jobs chosen by the integer kind, each reading owner and argument as the
 * types that job needs. Most branches just forward the pair to a handler, listener, executor or
 * future. Kinds 0 and 1 read a stored secret or token from shared preferences and then complete a
 * Registration. Kind 7, the largest, turns queued events into payloads, adds entities and runs
 * filters before handing each one to an emitter. The class keeps no state beyond its three
 * constructor fields; any locking is done on the owner objects.
 */
package app.tasks2

import android.content.pm.PackageManager
import android.database.SQLException
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import appcheck.AppCheckImpl
import appcheck.AppCheckLogger
import appcheck.AppCheckTokenImpl
import appcheck.StoredTokenType
import appcore.AppInstance
import appcore.checkNotDeleted
import appcore.getPersistenceKey
import app.calendar.callback.CalendarFeedAdapter as CalendarCardAdapter
import app.calendar.callback.CalendarCardTrackingHelper.Companion as CalendarTrackingEntities
import app.calendar.card.VideoCardHolder as CalendarCardViewHolder
import capture.CaptureDispatcher
import captureview.CaptureSession
import checks.Require
import analytics.schema.EventSchemas
import com.elvalin.magic.home.data.CalendarType
import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel
import com.elvalin.magic.shop.data.ProductCardDataModel
import components.LazyProviderSet
import components.OptionalValueProvider
import core.WorkStopHandler
import crashlog.ReportSender
import dispatch.IndexedRunnable
import emitting.EmitterExecutor
import futuretasks.CallableTask
import app.preferences.GenerationalWorkId
import imageloading.loadInto
import inject.ValueProvider
import media.ImageItem
import mediaui.MediaViewHolder
import payloads.EventPayloadBuilder
import payloads.SchemaEntity
import priority.EventPriority
import productentity.ProductEntities
import screenentities.ScreenEntity
import serial.SequentialExecutor
import session.SessionUpdateListener
import sessionstate.SessionState
import statemachines.EventStateMachine
import tasks.Registration
import tasks.complete
import threads.ResultFuture
import threads.ThreadConfig
import tokens.TokenParser
import tracking.TrackedEvent
import tracking.TrackerCore
import tracking.TrackerLog
import trackingentities.TrackingEntities
import app.model2.AlignmentPosition as TrackingPosition
import trackutil.TrackerUtils
import transport.TransportRuntimeHolder
import updates.PendingUpdate
import updates.UpdateHandler
import workruntime.WorkProcessor
import workruntime.WorkToken
import workscheduler.WorkLauncherImpl
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * Runnable that performs one of several small tasks, selected by [kind],
 * on the given [owner] and [argument].
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Installs argument as the delegate of the OptionalValueProvider at most once, then passes it
     * to the handler that was waiting for it.
     */
    private fun provideOptional() {
        val optional = owner as OptionalValueProvider<Any>
        val provider = argument as ValueProvider<Any>
        // A delegate that is no longer EMPTY means provide already ran, so a second call fails
        // here before anything is changed.
        if (optional.delegate !== OptionalValueProvider.EMPTY) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // Taking the pending handler, clearing it and setting the delegate all happen under the
        // provider's own monitor, so the handler is handed out only once.
        val handler = synchronized(optional) {
            val pending = optional.handler
            optional.handler = null
            optional.delegate = provider
            pending
        }
        // The handler runs after the monitor is released, so its callback does not run while the
        // lock is held.
        handler.handle(provider)
    }

    /**
     * Adds a provider to a LazyProviderSet, resolving it at once if the real set already exists or
     * queueing it until then.
     */
    private fun addToLazySet() {
        val lazySet = owner as LazyProviderSet<Any>
        val provider = argument as ValueProvider<Any>
        // The null check and the add share one lock on the set, so a provider cannot fall between
        // the check and the creation of actualSet.
        synchronized(lazySet) {
            val actualSet = lazySet.actualSet
            if (actualSet == null) {
                // The set is not built yet, so the provider is kept unresolved and get() is not
                // called.
                lazySet.pendingProviders.add(provider)
            } else {
                actualSet.add(provider.get())
            }
        }
    }

    /**
     * Tells every execution listener of the WorkProcessor that workId has executed, always passing
     * false as the second argument.
     */
    private fun notifyExecuted() {
        val processor = owner as WorkProcessor
        val workId = argument as GenerationalWorkId
        // The listener list is walked while holding processor.lock, so each listener is called
        // with that lock held.
        synchronized(processor.lock) {
            for (listener in processor.executionListeners) {
                listener.onExecuted(workId, false)
            }
        }
    }

    /**
     * Every branch casts owner and argument without checks, so a kind paired with the wrong
     * objects throws ClassCastException when it runs.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val app = owner as AppInstance
                app.checkNotDeleted()
                // Kind 0 returns a per-instance debug secret, creating and saving one the first
                // time, and completes the Registration with it.
                val persistenceKey = app.getPersistenceKey()
                val context = app.applicationContext
                Require.notNull(context)
                Require.notEmpty(persistenceKey)
                // The preferences file name ends in the persistence key, so each app instance
                // keeps its own secret; mode 0 is Context.MODE_PRIVATE.
                val sharedPreferences =
                    context.getSharedPreferences(
                        "com.google.firebase.appcheck.debug.store.$persistenceKey",
                        0
                    )
                var debugSecret =
                    sharedPreferences.getString(
                        "com.google.firebase.appcheck.debug.DEBUG_SECRET",
                        null
                    )
                // On the first run a random UUID becomes the secret and is written with apply(),
                // which saves asynchronously; later runs read back the same value.
                if (debugSecret == null) {
                    debugSecret = UUID.randomUUID().toString()
                    sharedPreferences.edit().putString(
                        "com.google.firebase.appcheck.debug.DEBUG_SECRET",
                        debugSecret
                    ).apply()
                }
                // The secret is logged so it can be added to the project's allow list.
                Log.d(
                    "dd.b",
                    "Enter this debug secret into the allow list in the Firebase Console for " +
                            "your project: $debugSecret"
                )
                (argument as Registration).complete(debugSecret)
            }
            1 -> {
                // Kind 1 restores a stored token into appCheck.cachedToken and then always
                // completes the Registration with null, whether or not a token was found.
                val appCheck = owner as AppCheckImpl
                val tag = AppCheckLogger.DEFAULT.tag
                val preferences = appCheck.storageHelper.preferences
                val tokenType = preferences.get().getString(
                    "com.google.firebase.appcheck.TOKEN_TYPE",
                    null
                )
                val rawToken = preferences.get().getString(
                    "com.google.firebase.appcheck.APP_CHECK_TOKEN",
                    null
                )
                // A token is restored only when both the type and the raw token are stored; if
                // either is missing, nothing changes.
                if (tokenType != null && rawToken != null) {
                    try {
                        // valueOf throws IllegalArgumentException for a name that is not a
                        // StoredTokenType constant, which sends control to the catch below.
                        val token = when (StoredTokenType.valueOf(tokenType)) {
                            StoredTokenType.DEFAULT_APP_CHECK_TOKEN -> AppCheckTokenImpl.fromRawToken(rawToken)
                            StoredTokenType.UNKNOWN_APP_CHECK_TOKEN -> {
                                Require.notNull(rawToken)
                                val claims = TokenParser.parseClaims(rawToken)
                                val issuedAt = AppCheckTokenImpl.readLongClaim("iat", claims)
                                // The iat and exp claims are in seconds and are turned into
                                // milliseconds; for example, iat 1000 and exp 4600 give a validity
                                // of 3,600,000 ms and an issue time of 1,000,000 ms.
                                val validity = (AppCheckTokenImpl.readLongClaim("exp", claims) - issuedAt) * 1000L
                                AppCheckTokenImpl(rawToken, validity, 1000L * issuedAt)
                            }
                            else -> {
                                Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                                null
                            }
                        }
                        if (token != null) {
                            appCheck.cachedToken = token
                        }
                    } catch (e: IllegalArgumentException) {
                        // Any IllegalArgumentException from the try block removes both stored
                        // keys, so the same bad entry is not read again on the next run.
                        Log.e(
                            tag,
                            "Failed to parse TokenType of stored token  with type " +
                                "[$tokenType] with exception: ${e.message}",
                            null
                        )
                        preferences.get().edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE")
                            .apply()
                    }
                }
                (argument as Registration).complete(null)
            }
            2 -> {
                // Kind 2 passes the pending update's target and data to the handler.
                val handler = owner as UpdateHandler
                val update = argument as PendingUpdate
                handler.deliver(update.target, update.data)
            }
            3 -> {
                // Kind 3 gives the session state to the listener.
                val listener = owner as SessionUpdateListener
                val state = argument as SessionState
                listener.accept(state)
            }
            4 -> {
                // Kind 4 records a view of the calendar card at the holder's current adapter
                // position.
                val holder = owner as CalendarCardViewHolder
                val position = holder.bindingAdapterPosition
                val itemView = holder.itemView
                // The lifecycle owner is taken from the view tree and passed to the tracker
                // together with the event.
                val lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                // bindingAdapterPosition is negative when the holder is not bound to an adapter
                // position, and the next check also guards against a list that has shrunk, so
                // stale holders send nothing.
                if (position >= 0) {
                    val adapter = argument as CalendarCardAdapter
                    if (position < adapter.currentList.size) {
                        val item = adapter.currentList[position]
                        val model = adapter.cardDataMapper.toCalendarCardModel(item!!)
                        val calendarType = adapter.calendarType
                        // Product cards are sent as an ecommerce product view with a product
                        // context; every other card model is sent as a content.view interaction.
                        if (model is ProductCalendarCardDataModel) {
                            val provider = adapter.analyticsProvider
                            val productData = model.productCardDataModel
                            val productEntity =
                                ProductEntities.productEntity(
                                    position,
                                    productData ?: ProductCardDataModel()
                                )
                            val listName =
                                when (calendarType) {
                                    CalendarType.NEWS -> "news"
                                    CalendarType.UPCOMING -> "calendar"
                                    CalendarType.VIRAL_SENSATIONS -> "trending"
                                }
                            val entities =
                                arrayListOf(
                                    TrackingEntities.contentEntity(
                                        listName,
                                        model.id,
                                        TrackingPosition.MAIN.position
                                    ),
                                    EventSchemas.productContext(productEntity, false)
                                )
                            val tracker = provider.tracker
                            // With no tracker available, the view is simply not recorded.
                            if (tracker != null) {
                                tracker.trackEcommerce("ecom.product.view", entities, lifecycleOwner = lifecycleOwner)
                            }
                        } else {
                            val provider = adapter.analyticsProvider
                            val entities =
                                arrayListOf(
                                    CalendarTrackingEntities.createSectionModel(calendarType, model),
                                    CalendarTrackingEntities.createCardModel(model, position)
                                )
                            val tracker = provider.tracker
                            if (tracker != null) {
                                tracker.trackInteraction(
                                    "content.view",
                                    contextList = entities,
                                    lifecycleOwner = lifecycleOwner
                                )
                            }
                        }
                    }
                }
            }
            5 -> {
                // Kind 5 sends one tracked event to each state machine, in list order.
                val stateMachines = owner as LinkedList<EventStateMachine>
                val event = argument as TrackedEvent
                for (stateMachine in stateMachines) {
                    stateMachine.handleEvent(event)
                }
            }
            6 -> {
                val task = argument as Runnable
                val executor = owner as SequentialExecutor
                // The finally block schedules the next queued task even if this one throws, so the
                // SequentialExecutor keeps going; the exception still propagates.
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            7 -> {
                // Builds a payload for each queued event and hands it to the emitter.
                val trackerEvents = owner as Ref.ObjectRef<*>
                val tracker = argument as TrackerCore
                // Each element is a Pair whose second value is the TrackedEvent; the first value
                // is not used here.
                for (pair in trackerEvents.element as Iterable<*>) {
                    val event = (pair as Pair<*, *>).second as TrackedEvent
                    val payload = EventPayloadBuilder()
                    val schema = event.schema
                    if (schema != null) {
                        schema.equals("iglu:com.snowplowanalytics.mobile/application_install/jsonschema/1-0-0")
                    }
                    // Every payload starts with the event id, the timestamp, the tracker's app id,
                    // a fixed tracker name and the tracker version.
                    payload.add("eid", event.eventId.toString())
                    payload.add("dtm", event.timestamp.toString())
                    payload.add("aid", tracker.appId)
                    payload.add("tna", "SampleStoreAndroidApp")
                    payload.add("tv", tracker.trackerVersion)
                    val subject = tracker.subject
                    if (subject != null) {
                        val anonymise = tracker.userAnonymisation
                        // With anonymisation on, the subject's map is copied before uid, duid,
                        // tnuid and ip are removed, so the subject's own map keeps them.
                        var standardPairs = subject.standardPairs as HashMap<String, Any?>
                        if (anonymise) {
                            standardPairs = HashMap(standardPairs)
                            standardPairs.remove("uid")
                            standardPairs.remove("duid")
                            standardPairs.remove("tnuid")
                            standardPairs.remove("ip")
                        }
                        payload.addMap(HashMap(standardPairs))
                    }
                    payload.add("p", tracker.devicePlatform.value)
                    // A primitive event puts its own name in "e"; any other event is marked "ue",
                    // and its data is wrapped with its schema further down.
                    if (event.isPrimitive) {
                        payload.add("e", event.eventName)
                    } else {
                        payload.add("e", "ue")
                    }
                    val stateManager = tracker.stateManager
                    // Payload adders for the event's schema are collected first, then those
                    // registered under the "*" wildcard, while holding the state manager's lock.
                    synchronized(stateManager) {
                        val stateMachines = LinkedList<EventStateMachine>()
                        val forSchema = stateManager.payloadAdders[event.schema]
                        if (forSchema != null) {
                            stateMachines.addAll(forSchema)
                        }
                        val forAll = stateManager.payloadAdders["*"]
                        if (forAll != null) {
                            stateMachines.addAll(forAll)
                        }
                        for (stateMachine in stateMachines) {
                            val identifier = stateManager.stateMachineIds[stateMachine]
                            if (identifier != null) {
                                val values = stateMachine.payloadValues(event, event.state.getState(identifier))
                                if (values != null) {
                                    for ((key, value) in values) {
                                        // A value is written only where the key is still empty, so
                                        // the event's own values and those from earlier state
                                        // machines win; a later "x" is dropped if "x" is already
                                        // set.
                                        if (event.payload()[key] == null) {
                                            event.payload()[key] = value
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The application entity carries the version name and build code; when
                    // versionName is null, or the package is not found, no entity is added.
                    if (tracker.applicationContextEnabled) {
                        val context = tracker.context
                        val applicationEntity: SchemaEntity? = try {
                            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                            val versionName = packageInfo.versionName
                            // API 28 and above use longVersionCode; older systems use the
                            // deprecated versionCode, which the class-level suppression covers.
                            val build =
                                if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode.toString()
                                else packageInfo.versionCode.toString()
                            if (versionName != null) {
                                val data = HashMap<String, Any?>()
                                TrackerUtils.addToMap("version", versionName, data)
                                TrackerUtils.addToMap("build", build, data)
                                SchemaEntity("iglu:com.snowplowanalytics.mobile/application/jsonschema/1-0-0", data)
                            } else {
                                null
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            TrackerLog.error("o", "Failed to find application context: %s", e.message)
                            null
                        }
                        if (applicationEntity != null) {
                            event.addEntity(applicationEntity)
                        }
                    }
                    if (tracker.platformContextEnabled) {
                        val deviceContext = tracker.deviceContext
                        val anonymise = tracker.userAnonymisation
                        // The device context is initialised on first use, and each part is
                        // refreshed only once its TTL has passed; for example, an ephemeralTtl of
                        // 1000 with the last update 1500 ms ago triggers updateEphemeral.
                        synchronized(deviceContext) {
                            if (!deviceContext.initialized) {
                                deviceContext.initialize()
                            }
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - deviceContext.lastEphemeralUpdate >= deviceContext.ephemeralTtl) {
                                deviceContext.updateEphemeral()
                            }
                            if (currentTimeMillis - deviceContext.lastNetworkUpdate >= deviceContext.networkTtl) {
                                deviceContext.updateNetwork()
                            }
                        }
                        // The mobile entity is built only when OS type, OS version, manufacturer
                        // and model are all present; otherwise it is skipped.
                        val mobileEntity =
                            if (!TrackerUtils.mapHasKeys(
                                    deviceContext.values,
                                    "osType",
                                    "osVersion",
                                    "deviceManufacturer",
                                    "deviceModel"
                                )
                            ) {
                                null
                            } else if (anonymise && deviceContext.values.containsKey("androidIdfa")) {
                                val values = HashMap(deviceContext.values)
                                values.remove("androidIdfa")
                                SchemaEntity(
                                    "iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-3",
                                    values
                                )
                            } else {
                                SchemaEntity(
                                    "iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-3",
                                    deviceContext.values
                                )
                            }
                        if (mobileEntity != null) {
                            event.addEntity(mobileEntity)
                        }
                    }
                    // Service events skip the location and GDPR entities entirely.
                    if (!event.isService) {
                        if (tracker.geoLocationContextEnabled) {
                            val context = tracker.context
                            val manager = context.getSystemService("location") as? LocationManager
                            val lastKnownLocation: Location? = try {
                                // The gps provider is tried first, then network, then the first
                                // enabled provider; with no location manager, or no provider at
                                // all, the location is null.
                                val provider: String? =
                                    if (manager != null && manager.isProviderEnabled("gps")) {
                                        "gps"
                                    } else if (manager != null && manager.isProviderEnabled("network")) {
                                        "network"
                                    } else {
                                        val providers = manager?.getProviders(true)
                                        if (providers != null && providers.size > 0) {
                                            providers[0]
                                        } else {
                                            null
                                        }
                                    }
                                if (provider != null && provider.length > 0 && manager != null) {
                                    manager.getLastKnownLocation(provider)
                                } else {
                                    null
                                }
                            } catch (e: SecurityException) {
                                TrackerLog.error("o", "Exception occurred when retrieving location: %s", e.toString())
                                null
                            }
                            val locationEntity = if (lastKnownLocation != null) {
                                val data = HashMap<String, Any?>()
                                TrackerUtils.addToMap("latitude", lastKnownLocation.latitude, data)
                                TrackerUtils.addToMap("longitude", lastKnownLocation.longitude, data)
                                TrackerUtils.addToMap("altitude", lastKnownLocation.altitude, data)
                                TrackerUtils.addToMap("latitudeLongitudeAccuracy", lastKnownLocation.accuracy, data)
                                TrackerUtils.addToMap("speed", lastKnownLocation.speed, data)
                                TrackerUtils.addToMap("bearing", lastKnownLocation.bearing, data)
                                TrackerUtils.addToMap("timestamp", System.currentTimeMillis(), data)
                                // A geolocation entity is added only if both latitude and
                                // longitude are in the map after the addToMap calls.
                                if (TrackerUtils.mapHasKeys(data, "latitude", "longitude")) {
                                    SchemaEntity(
                                        "iglu:com.snowplowanalytics.snowplow/geolocation_context/jsonschema/1-1-0",
                                        data
                                    )
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            if (locationEntity != null) {
                                event.addEntity(locationEntity)
                            }
                        }
                        val gdprContext = tracker.gdprContext
                        if (gdprContext != null) {
                            val data = HashMap<String, Any?>()
                            // The basis enum name is lowercased with the default locale before it
                            // is stored as basisForProcessing.
                            val basis = gdprContext.basis.toString().lowercase(Locale.getDefault())
                            data["basisForProcessing"] = basis
                            data["documentId"] = gdprContext.documentId
                            data["documentVersion"] = gdprContext.documentVersion
                            data["documentDescription"] = gdprContext.documentDescription
                            event.addEntity(
                                SchemaEntity("iglu:com.snowplowanalytics.snowplow/gdpr/jsonschema/1-0-0", data)
                            )
                        }
                    }
                    // Entity generators are looked up by the event's schema, or by its name when
                    // it has no schema, and then by "*"; their entities are collected under the
                    // lock and added to the event after the lock is released.
                    val generatedEntities = LinkedList<SchemaEntity>()
                    synchronized(stateManager) {
                        val eventKey = event.schema ?: event.eventName
                        val stateMachines = LinkedList<EventStateMachine>()
                        val forKey = stateManager.entityGenerators[eventKey]
                        if (forKey != null) {
                            stateMachines.addAll(forKey)
                        }
                        val forAll = stateManager.entityGenerators["*"]
                        if (forAll != null) {
                            stateMachines.addAll(forAll)
                        }
                        for (stateMachine in stateMachines) {
                            val identifier = stateManager.stateMachineIds[stateMachine]
                            if (identifier != null) {
                                val entities = stateMachine.entities(event, event.state.getState(identifier))
                                if (entities != null) {
                                    generatedEntities.addAll(entities)
                                }
                            }
                        }
                    }
                    val entityIterator = generatedEntities.iterator()
                    while (entityIterator.hasNext()) {
                        event.addEntity(entityIterator.next())
                    }
                    // For an event that is not primitive, the payload is wrapped as an
                    // unstruct_event; addMapEncoded picks between the ue_px and ue_pr keys based
                    // on base64Encoded.
                    val encodeEvent = tracker.base64Encoded
                    if (event.isPrimitive) {
                        payload.addMap(event.payload())
                    } else {
                        val eventSchema = event.schema
                        // An event that is not primitive and has no schema adds no event data to
                        // the payload.
                        if (eventSchema != null) {
                            val unstructured = SchemaEntity(eventSchema, event.payload())
                            val wrapper = HashMap<String, Any?>()
                            wrapper["schema"] = "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0"
                            wrapper["data"] = unstructured.map
                            payload.addMapEncoded(wrapper, encodeEvent, "ue_px", "ue_pr")
                        }
                    }
                    val encodeContexts = tracker.base64Encoded
                    // All entities are sent together as a list inside one contexts wrapper, stored
                    // under cx or co in the same way as the event data.
                    if (!event.entities().isEmpty()) {
                        val entityMaps = LinkedList<Any?>()
                        for (entity in event.entities()) {
                            entityMaps.add(entity.map)
                        }
                        payload.addMapEncoded(
                            SchemaEntity(
                                "iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-1",
                                entityMaps
                            ).map,
                            encodeContexts,
                            "cx",
                            "co"
                        )
                    }
                    // Becomes null when a state machine filters the event out.
                    var filteredPayload: EventPayloadBuilder? = payload
                    // The labelled run lets the first rejecting filter skip both the rest of the
                    // filters and the url and referrer step.
                    run filters@{
                        synchronized(stateManager) {
                            val eventKey = event.schema ?: event.eventName
                            val stateMachines = LinkedList<EventStateMachine>()
                            val forKey = stateManager.eventFilters[eventKey]
                            if (forKey != null) {
                                stateMachines.addAll(forKey)
                            }
                            val forAll = stateManager.eventFilters["*"]
                            if (forAll != null) {
                                stateMachines.addAll(forAll)
                            }
                            for (stateMachine in stateMachines) {
                                val identifier = stateManager.stateMachineIds[stateMachine]
                                if (identifier != null) {
                                    // Only an explicit false rejects the event; true or null keep
                                    // it.
                                    if (stateMachine.filter(event, event.state.getState(identifier)) == false) {
                                        filteredPayload = null
                                        return@filters
                                    }
                                }
                            }
                        }
                        // Only deep link and screen view events add url and refr: deep links read
                        // them from their payload, and screen views read them from the first
                        // ScreenEntity.
                        if (!event.isPrimitive) {
                            var url: String? = null
                            var referrer: String? = null
                            if (event.schema == "iglu:com.snowplowanalytics.mobile/deep_link_received/jsonschema/1-0-0") {
                                url = event.payload()["url"] as? String
                                referrer = event.payload()["referrer"] as? String
                            } else if (event.schema == "iglu:com.snowplowanalytics.mobile/screen_view/jsonschema/1-0-0") {
                                for (entity in event.entities()) {
                                    if (entity is ScreenEntity) {
                                        url = (entity.data as Map<*, *>)["url"] as? String
                                        referrer = (entity.data as Map<*, *>)["referrer"] as? String
                                        break
                                    }
                                }
                            }
                            if (url != null) {
                                // URLs go through truncateUrl before they are added to the
                                // payload.
                                payload.add("url", TrackerUtils.truncateUrl(url))
                            }
                            if (referrer != null) {
                                payload.add("refr", TrackerUtils.truncateUrl(referrer))
                            }
                        }
                    }
                    // A kept payload is passed to the emitter's executor as IndexedRunnable kind
                    // 19 and afterTrack is called; a filtered event is only logged, and afterTrack
                    // is not called for it.
                    val storedPayload = filteredPayload
                    if (storedPayload != null) {
                        TrackerLog.verbose("o", "Adding new payload to event storage: %s", storedPayload)
                        val emitter = tracker.emitter
                        EmitterExecutor.execute(emitter.executor, false, IndexedRunnable(19, emitter, storedPayload))
                        tracker.stateManager.afterTrack(event)
                    } else {
                        TrackerLog.debug("o", "Event not tracked due to filtering: %s", event.eventId)
                    }
                }
            }
            8 -> provideOptional()
            9 -> addToLazySet()
            10 -> {
                val config = owner as ThreadConfig
                // Kind 10 sets the thread priority and, if one is given, the StrictMode policy on
                // the current thread, then runs the wrapped runnable; these settings remain on the
                // thread afterwards.
                Process.setThreadPriority(config.priority)
                val threadPolicy = config.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            11 -> {
                // Kind 11 stores the callable's result, or any Exception it throws, in the task's
                // future; Errors are not caught and propagate.
                val callable = owner as Callable<*>
                val future = (argument as CallableTask).future as ResultFuture<Any?>
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            12 -> {
                // Kind 12 loads the item's image into the holder's ImageView and then makes that
                // view visible.
                val image = (owner as ImageItem).image
                val holder = argument as MediaViewHolder
                val imageView = holder.binding.image as ImageView
                image.loadInto(imageView)
                (holder.binding.image as ImageView).visibility = View.VISIBLE
            }
            // Kind 13 passes the session and its sparse array of changes to CaptureDispatcher.
            13 -> CaptureDispatcher.dispatchChanges(owner as CaptureSession, argument as LongSparseArray<*>)
            14 -> {
                // Kind 14 raises the sender's transport context to HIGHEST priority and asks the
                // shared uploader to upload for it, then counts down the latch so a waiting thread
                // can continue.
                val sender = owner as ReportSender
                try {
                    val transportSender = sender.transportSender
                    val priority = EventPriority.HIGHEST
                    val transportContext = transportSender.transportContext.withPriority(priority)
                    TransportRuntimeHolder.getInstance().uploader.upload(transportContext, 1)
                } catch (ignored: SQLException) {
                    // Upload failures are ignored; the latch is released regardless.
                }
                (argument as CountDownLatch).countDown()
            }
            15 -> notifyExecuted()
            // Kind 16 asks the launcher to stop the work identified by the token.
            16 -> ((owner as WorkStopHandler).launcher as WorkLauncherImpl).stopWork(argument as WorkToken, 3)
            17 -> {
                val container = argument as MessageLogEntry.MessageContainer
                MessageLogView.l(owner as MessageLogView, container)
            }
            18 -> ConnectionBannerView.a(owner as ConnectionBannerView, argument as String)
            else -> MessageReceiptView.b(owner as ImageView, argument as MessageReceiptView)
        }
    }
}

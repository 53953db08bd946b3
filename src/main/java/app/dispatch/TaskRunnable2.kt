/*
 * Runs one of nineteen unrelated jobs on `run()`, chosen by `kind` (0 to 17, and any other value).
 * The jobs include storing and forwarding measurement data, rewriting events through a per-package
 * config engine, fetching a URL, refreshing and caching a datafile, stepping an app-bar fling,
 * posting a computed result to a `Handler`, loading and saving container resources, pacing
 * crash-report sends, and toggling constraint proxy components. All job input travels in the three
 * untyped slots `primary`, `secondary` and `extra`, which the constructors fill in differing
 * argument orders. Each branch casts those slots to the types it expects, so a caller must pair a
 * kind with the slot layout that branch reads. Only the kind 5 branch calls `onHttpResult`, which
 * sends the HTTP outcome to the worker of the client held in `extra`.
 */
package app.dispatch

import android.app.Service
import android.app.job.JobParameters
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.impl.background.systemalarm.ConstraintProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import com.google.android.material.appbar.AppBarLayout
import com.optimizely.ab.config.ProjectConfig
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import org.slf4j.Logger
import app.container.ContainerLoader
import app.process.DatafileParser
import app.process.DatafileStore
import app.process.CountryCodeItemBinding
import app.preferences.DatafileRequest
import app.imageloading.UserProfileCleaner
import app.binding.HomeBinding
import app.support.MultiRoleHelper
import app.animation2.FairyLifecycleObserver
import app.parcel2.Assert
import app.holder.ConditionalSurveyMapper
import app.product.format.StringUtils2
import app.network.RequestClient
import app.usermode.ContextHolder
import app.process.DatafileLoadedListener as DatafileListener
import app.experiments.UserProfileServiceHost
import app.behavior.AppBarFlingState
import app.behavior.LayoutUpdateRunnable
import app.async.ResultSupplier
import app.async.ResultHolder
import app.runnable.DelayedRunnable
import app.crash.ReportRetryPolicy
import app.report.CrashReport
import tasks.Registration
import app.work.ComponentEnabler
import script.ops.ContainerLoadCallback
import script.ops.ContainerLoadState
import script.ops.ContainerLog
import app.work.WorkLogger

/**
 * Shared runnable whose work is selected by [kind]; the meaning of
 * [primary], [secondary] and [extra] depends on that kind.
 */
class TaskRunnable2(
        val kind: Int
) : Runnable {

    /**
     * First input slot; its type depends on `kind`, and every branch casts it without checking, so
     * a mismatched value fails with `ClassCastException` only when `run()` executes.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var extra: Any? = null

    /**
     * Takes `extra` before `primary` and `secondary`, unlike the next two constructors, so callers
     * must follow this order exactly.
     */
    constructor(kind: Int, extra: Any?, primary: Any?, secondary: Any?, marker: Boolean) : this(kind) {
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * Fills the slots in primary, secondary, extra order with the kind given last.
     */
    constructor(primary: Any?, secondary: Any?, extra: Any?, kind: Int) : this(kind) {
        this.secondary = secondary
        this.extra = extra
        this.primary = primary
    }

    /**
     * Same slots as the previous constructor but in extra, secondary, primary order, with
     * `secondary` typed as `String`.
     */
    constructor(extra: Any?, secondary: String?, primary: Any?, kind: Int) : this(kind) {
        this.extra = extra
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Fixes kind 2, whose branch passes `extra` as the event and `secondary` as the app id to
     * `processEvent`.
     */
    constructor(function: BaseFunction?, event: Event?, appId: String?) : this(2) {
        this.extra = event
        this.secondary = appId
        this.primary = function
    }

    /**
     * Fixes kind 5: the URL goes in `primary`, the callback in `secondary` and the client in
     * `extra`, where `onHttpResult` later looks for its worker; `name` goes through
     * `Assert.checkNotEmpty` and is not kept.
     */
    constructor(client: StringValue?, name: String?, url: URL?, callback: HttpCallback?) : this(5) {
        this.extra = client
        Assert.checkNotEmpty(name)
        this.primary = url
        this.secondary = callback
    }

    /**
     * Fixes kind 7 with request in `primary`, setting in `secondary` and params in `extra`; kind 6
     * reads its setting from `extra` instead, so the two layouts are not interchangeable.
     */
    constructor(setting: AnalyticsSetting?, request: EventRequest?, params: Bundle?) : this(7) {
        this.primary = request
        this.extra = params
        this.secondary = setting
    }

    /**
     * Each branch reads the slots according to its own layout and returns normally, except where a
     * caught `Throwable` is rethrown.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                // Kind 0 saves the default event parameters for an app id; it checks that the
                // store is ready, on its worker thread and initialized before touching data.
                val store = (this.primary as BaseFunction).service.store
                MeasurementServices.checkReady(store)
                store.verifyWorkerThread()
                store.verifyInitialized()
                val appId = this.secondary as String?
                Assert.checkNotEmpty(appId)
                Assert.checkNotEmpty("dep")
                TextUtils.isEmpty("")
                val defaultParams = this.extra as Bundle?
                val bundle: Bundle
                val measurementConfig = store.app as MeasurementConfig
                // A null or empty input stores a row with no parameters, replacing any stored set
                // for that app id if the table treats it as a conflict.
                if (defaultParams == null || defaultParams.isEmpty) {
                    bundle = Bundle()
                } else {
                    // Works on a copy so the caller's `Bundle` keeps its keys; `it.remove()` goes
                    // through the copy's key set, dropping the entry from the copy while
                    // iterating.
                    val filtered = Bundle(defaultParams)
                    val it = filtered.keySet().iterator()
                    while (it.hasNext()) {
                        val name = it.next()
                        if (name == null) {
                            MeasurementConfig.checkInitialized(measurementConfig.logger)
                            measurementConfig.logger.error.log("Param name can't be null")
                            it.remove()
                        } else {
                            MeasurementConfig.checkPresent(measurementConfig.paramUtils)
                            // Each value is normalized per key; a null result drops the key with a
                            // warning, otherwise the normalized value replaces the original under
                            // the same name.
                            val value = measurementConfig.paramUtils.normalizeValue(filtered.get(name), name)
                            if (value == null) {
                                MeasurementConfig.checkInitialized(measurementConfig.logger)
                                measurementConfig.logger.warning.logArg(measurementConfig.names.formatParamName(name), "Param value can't be null")
                                it.remove()
                            } else {
                                MeasurementConfig.checkPresent(measurementConfig.paramUtils)
                                measurementConfig.paramUtils.putValue(filtered, name, value)
                            }
                        }
                    }
                    bundle = filtered
                }
                // Each remaining key is serialized into its own param builder and appended to the
                // event builder, so the stored bytes hold one entry per surviving key.
                val paramsHolder = AroundLatLng(bundle)
                val eventFactory = store.factory()
                val builder = com.google.android.gms.internal.measurement.i1_2.C()
                builder.d()
                com.google.android.gms.internal.measurement.i1_2.z(0L, builder.b as com.google.android.gms.internal.measurement.i1_2)
                val params = paramsHolder.bundle
                for (key in params.keySet()) {
                    val paramBuilder = com.google.android.gms.internal.measurement.l1_2.D()
                    paramBuilder.g(key)
                    val paramValue = params.get(key)
                    Assert.checkNotNull(paramValue)
                    eventFactory.putParam(paramBuilder, paramValue)
                    builder.f(paramBuilder)
                }
                // The serialized bytes become the `parameters` column, and their size is logged
                // with the formatted app id.
                val byteArray = (builder.a() as com.google.android.gms.internal.measurement.i1_2).c()
                store.storeLogger().verbose.logArgs("Saving default event parameters, appId, data size", measurementConfig.names.formatEventName(appId), byteArray.size)
                val contentValues = ContentValues()
                contentValues.put("app_id", appId)
                contentValues.put("parameters", byteArray)
                try {
                    // Conflict algorithm 5 is `SQLiteDatabase.CONFLICT_REPLACE`, so a conflicting
                    // row is replaced rather than rejected; a -1 return and `SQLiteException` are
                    // both logged, not thrown.
                    if (store.openDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        store.storeLogger().error.logArg(AppLogger.appIdFor(appId), "Failed to insert default event parameters (got -1). appId")
                    }
                } catch (e: SQLiteException) {
                    store.storeLogger().error.logArgs("Error storing default event parameters. appId", AppLogger.appIdFor(appId), e)
                }
            }
            // Kind 1: a null property value removes the conditional property, any other value sets
            // it, both after the service is started.
            1 -> {
                val function = this.primary as BaseFunction
                function.service.ensureStarted()
                val pendingEvent = this.secondary as PendingEvent
                val value = pendingEvent.property.value()
                val request = this.extra as EventRequest?
                if (value == null) {
                    function.service.removeConditionalProperty(pendingEvent, request)
                } else {
                    function.service.setConditionalProperty(pendingEvent, request)
                }
            }
            // Kind 2 starts the service, then hands the event and app id straight to
            // `processEvent`.
            2 -> {
                val function = this.primary as BaseFunction
                function.service.ensureStarted()
                function.service.processEvent(this.extra as Event?, this.secondary as String?)
            }
            // Kind 3 may rename the event, then sends it through the per-package config engine
            // when one is configured and loaded, dispatching the unchanged event otherwise.
            3 -> {
                val function = this.primary as BaseFunction
                val event = this.secondary as Event
                val service = function.service
                var effectiveEvent = event
                // A `_cmp` event whose `_cis` param equals `referrer broadcast` or `referrer API`
                // is dispatched as `_cmpx` with the same params, origin and timestamp; any other
                // `_cis` value, or empty params, keeps `_cmp`.
                if ("_cmp" == event.name) {
                    val eventParams = event.params
                    if (eventParams != null && eventParams.bundle.size() != 0) {
                        val source = eventParams.bundle.getString("_cis")
                        if ("referrer broadcast" == source || "referrer API" == source) {
                            service.logger().debug.logArg(event.toString(), "Event has been filtered ")
                            effectiveEvent =
                                    Event("_cmpx", event.params, event.origin, event.timestamp)
                        }
                    }
                }
                val eventName = effectiveEvent.name
                val configStore = service.configStore
                val eventFactory = service.eventFactory
                MeasurementServices.checkReady(configStore)
                val request = this.extra as EventRequest
                val packageName = request.packageName
                // With no package name, or no config for it, or one whose `p()` is 0, the event is
                // dispatched as is and the engine is skipped.
                if (TextUtils.isEmpty(packageName)) {
                    function.dispatchEvent(effectiveEvent, request)
                } else {
                    val eesConfig = configStore.eesConfigs.get(packageName) as com.google.android.gms.internal.measurement.U0_2?
                    if (eesConfig == null || eesConfig.p() == 0) {
                        function.dispatchEvent(effectiveEvent, request)
                    } else {
                        val configuredPackage = request.packageName
                        service.logger().verbose.logArg(configuredPackage, "EES config found for")
                        val cacheStore = service.configStore
                        MeasurementServices.checkReady(cacheStore)
                        // The engine comes from the config store's cache by package name; a cache
                        // miss is logged and the event goes out unchanged.
                        val eesEngine = if (TextUtils.isEmpty(configuredPackage)) {
                            null
                        } else {
                            cacheStore.eesCache.lookup(configuredPackage) as com.google.android.gms.internal.measurement.x_2?
                        }
                        if (eesEngine == null) {
                            service.logger().verbose.logArg(configuredPackage, "EES not loaded for")
                            function.dispatchEvent(effectiveEvent, request)
                        } else {
                            var applied: Boolean
                            try {
                                MeasurementServices.checkReady(eventFactory)
                                // Params become a map and the name is translated through the
                                // mapper; a null translation falls back to the original name.
                                val paramMap = EventFactory.toMap(effectiveEvent.params.toBundle(), true)
                                val mappedName = EventNameMapper.translate(eventName, EventNameMapper.fromNames, EventNameMapper.toNames)
                                applied = eesEngine.b(com.google.android.gms.internal.measurement.d_2(
                                        mappedName ?: eventName, effectiveEvent.timestamp, paramMap))
                            } catch (e: com.google.android.gms.internal.measurement.L_2) {
                                // An engine exception is treated like "not applied", so the event
                                // is still dispatched exactly once.
                                service.logger().error.logArgs("EES error. appId, eventName", request.appId, eventName)
                                applied = false
                            }
                            if (!applied) {
                                service.logger().verbose.logArg(eventName, "EES was not applied to event")
                                function.dispatchEvent(effectiveEvent, request)
                            } else {
                                // When `c.b` differs from `c.a`, an event built from `c.b` is
                                // dispatched in place of the incoming one; otherwise the incoming
                                // event is dispatched.
                                val eesState = eesEngine.c
                                val edited = !eesState.b.equals(eesState.a)
                                val latestState = eesEngine.c
                                if (edited) {
                                    service.logger().verbose.logArg(eventName, "EES edited event")
                                    MeasurementServices.checkReady(eventFactory)
                                    function.dispatchEvent(EventFactory.toEvent(latestState.b), request)
                                } else {
                                    function.dispatchEvent(effectiveEvent, request)
                                }
                                // Every entry in `c.c` is also converted and dispatched, so one
                                // incoming event can produce several dispatches, all with the same
                                // request.
                                if (!eesEngine.c.c.isEmpty()) {
                                    for (createdEvent in latestState.c as ArrayList<com.google.android.gms.internal.measurement.d_2>) {
                                        service.logger().verbose.logArg(createdEvent.a, "EES logging created event")
                                        MeasurementServices.checkReady(eventFactory)
                                        function.dispatchEvent(EventFactory.toEvent(createdEvent), request)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kind 4 mirrors kind 1 for user properties: a null value removes the property by
            // name, any other value sets it.
            4 -> {
                val function = this.primary as BaseFunction
                function.service.ensureStarted()
                val pendingEventBatch = this.secondary as PendingEventBatch
                val value = pendingEventBatch.value()
                val request = this.extra as EventRequest?
                if (value == null) {
                    function.service.removeUserProperty(pendingEventBatch.name, request)
                } else {
                    function.service.setUserProperty(pendingEventBatch, request)
                }
            }
            // Kind 5 must run on the client's worker thread; it opens the URL with caching off, 60
            // s connect and 61 s read timeouts, and no redirect following, so a 3xx status reaches
            // the result handler as is.
            5 -> {
                val client = this.extra as StringValue
                val worker = (client.host as MeasurementConfig).worker
                MeasurementConfig.checkInitialized(worker)
                worker.checkOnWorkerThread()
                var responseCode = 0
                var httpURLConnection: HttpURLConnection? = null
                var map: Map<String, List<String>>? = null
                var responseBody: ByteArray? = null
                try {
                    val url = this.primary as URL
                    synchronized(com.google.android.gms.internal.measurement.Q_2::class.java) {}
                    val urlConnection = url.openConnection()
                    // A URL whose connection is not HTTP, such as a `file:` URL, raises
                    // `IOException` here and is reported through `onHttpResult` like a network
                    // error.
                    if (urlConnection !is HttpURLConnection) {
                        throw IOException("Failed to obtain HTTP connection")
                    }
                    httpURLConnection = urlConnection
                    urlConnection.setDefaultUseCaches(false)
                    urlConnection.setConnectTimeout(60000)
                    urlConnection.setReadTimeout(61000)
                    urlConnection.setInstanceFollowRedirects(false)
                    urlConnection.setDoInput(true)
                    responseCode = urlConnection.responseCode
                    map = urlConnection.headerFields
                    responseBody = StringValue.readBody(urlConnection)
                } catch (e: IOException) {
                    // On `IOException` the result carries the error and whatever status was read
                    // so far, 0 if the failure came before `responseCode`; then the branch
                    // returns.
                    httpURLConnection?.disconnect()
                    onHttpResult(responseCode, e, null, map)
                    return
                } catch (throwable: Throwable) {
                    // Any other `Throwable` is reported with no error and no body, then rethrown,
                    // so the worker hears of the attempt before the exception propagates.
                    httpURLConnection?.disconnect()
                    onHttpResult(responseCode, null, null, map)
                    throw throwable
                }
                // On success the connection is closed before the code and body are handed to
                // `onHttpResult`.
                httpURLConnection?.disconnect()
                onHttpResult(responseCode, null, responseBody, map)
            }
            // Kind 6 fetches the app instance id only when analytics storage consent is granted;
            // denial clears both the in-memory id and the stored preference.
            6 -> {
                val request = this.primary as EventRequest?
                val callback = this.secondary as com.google.android.gms.internal.measurement.W_2?
                val analyticsSetting = this.extra as AnalyticsSetting
                var appInstanceId: String? = null
                try {
                    try {
                        if (analyticsSetting.settings().consent()
                                        .isGranted(ConsentType.ANALYTICS_STORAGE)
                        ) {
                            val measurementService = analyticsSetting.service
                            if (measurementService == null) {
                                analyticsSetting.clientLogger().error.log("Failed to get app instance id")
                            } else {
                                // A non-null id is saved both in identity and in the preference; a
                                // null id leaves both as they were.
                                appInstanceId = measurementService.getAppInstanceId(request)
                                if (appInstanceId != null) {
                                    analyticsSetting.identity().setAppInstanceId(appInstanceId)
                                    analyticsSetting.settings().instanceIdPref.update(appInstanceId)
                                }
                                // Runs after every fetch attempt that reached the service, whether
                                // or not an id came back.
                                analyticsSetting.refreshService()
                            }
                        } else {
                            analyticsSetting.clientLogger().info
                                    .log("Analytics storage consent denied; will not get app instance id")
                            analyticsSetting.identity().setAppInstanceId(null)
                            analyticsSetting.settings().instanceIdPref.update(null)
                        }
                    } catch (e: RemoteException) {
                        // A `RemoteException` is logged, and the callback still receives the id,
                        // null unless it was obtained before the failure.
                        analyticsSetting.clientLogger().error.logArg(e, "Failed to get app instance id")
                    }
                } catch (throwable: Throwable) {
                    // The callback gets a result even when an unexpected `Throwable` escapes,
                    // before that throwable is rethrown.
                    analyticsSetting.resultUtils().returnString(appInstanceId, callback)
                    throw throwable
                }
                analyticsSetting.resultUtils().returnString(appInstanceId, callback)
            }
            // Kind 7 forwards the default event parameters in `extra` to the service; a missing
            // service or `RemoteException` is logged and nothing is retried.
            7 -> {
                val request = this.primary as EventRequest?
                val analyticsSetting = this.secondary as AnalyticsSetting
                val measurementService = analyticsSetting.service
                if (measurementService == null) {
                    analyticsSetting.clientLogger().error.log("Failed to send default event parameters to service")
                    return
                }
                try {
                    measurementService.setDefaultEventParameters(request, this.extra as Bundle?)
                } catch (e: RemoteException) {
                    analyticsSetting.clientLogger().error.logArg(e, "Failed to send default event parameters to service")
                }
            }
            // Kind 8 logs that the last upload request was handled, then finishes the job with the
            // `JobParameters` held in `extra`.
            8 -> {
                val conditionalSurveyMapper = this.primary as ConditionalSurveyMapper
                (this.secondary as AppLogger).verbose.log("AppMeasurementJobService processed last upload request.")
                ((conditionalSurveyMapper.host as Service) as AppMeasurementJobService).finishJob(this.extra as JobParameters?)
            }
            // Kind 9 downloads the datafile from the URL in `secondary`, saves it to the cache,
            // reports it to the listener and records the download time.
            9 -> {
                val loader = this.extra as CountryCodeItemBinding
                val cacheExists = (loader.cache as DatafileStore).exists()
                val datafileUrl = this.secondary as String
                // When the cache file is missing, or exists but loads as null, the value 1 is
                // written under the datafile URL key in the `optly` preferences before
                // downloading.
                if (!cacheExists || (loader.cache as DatafileStore).exists() && (loader.cache as DatafileStore).load() == null) {
                    (loader.context as Context).getSharedPreferences("optly", 0).edit().putLong(datafileUrl, 1L).apply()
                }
                val datafileParser = loader.client as DatafileParser
                val datafileRequest = DatafileRequest()
                datafileRequest.datafileClient = datafileParser
                datafileRequest.url = datafileUrl
                // The numbers 2 and 3 are passed unchanged to the request client along with the
                // request.
                var datafile = (datafileParser.requestClient as RequestClient).execute(datafileRequest, 2, 3) as String?
                val logger = loader.logger as Logger
                // A non-empty download replaces the cached file: the old file is deleted first and
                // the new one saved, with either failure only logged.
                if (datafile != null && !datafile.isEmpty()) {
                    if ((loader.cache as DatafileStore).exists()) {
                        val oldStore = loader.cache as DatafileStore
                        // Delete old datafile before saving new datafile.
                        if (!(oldStore.diskCache.context as Context).deleteFile(oldStore.fileName)) {
                            logger.warn("Unable to delete old datafile")
                        }
                    }
                    val store = loader.cache as DatafileStore
                    if (!store.diskCache.save(store.fileName, datafile)) {
                        logger.warn("Unable to save new datafile")
                    }
                } else {
                    // A null or empty download falls back to the cached datafile text when it
                    // loads; if that is also absent, the listener receives the empty or null
                    // result.
                    val cached = (loader.cache as DatafileStore).load()
                    val cachedDatafile = cached?.toString()
                    if (cachedDatafile != null) {
                        datafile = cachedDatafile
                    }
                }
                val datafileListener = this.primary as DatafileListener?
                datafileListener?.onDatafileLoaded(datafile)
                val millis = Date().time
                // For a datafile URL U, the time is stored under U followed by
                // `optlyDatafileDownloadTime`, so each URL keeps its own timestamp, written even
                // when the download failed.
                val downloadTimeKey = datafileUrl + "optlyDatafileDownloadTime"
                (loader.holder as ContextHolder).context.getSharedPreferences("optly", 0)
                        .edit().putLong(downloadTimeKey, millis).apply()
                logger.info("Refreshing data file")
            }
            // Kind 10 removes stored experiment entries whose ids are not keys of the config's
            // experiment id mapping.
            10 -> {
                try {
                    val experimentIds =
                            (this.primary as ProjectConfig).getExperimentIdMapping().keys
                    val cleaner = this.secondary as UserProfileCleaner
                    try {
                        cleaner.userProfileCache.removeInvalidExperiments(experimentIds)
                    } catch (e: Exception) {
                        // A failure inside the cache call is logged by the cleaner; the outer
                        // catch covers failures while reading the config or casting, logged by the
                        // host.
                        cleaner.logger.error("Error calling userProfileCache to remove invalid experiments", e)
                    }
                } catch (e: Exception) {
                    (this.extra as UserProfileServiceHost)
                            .logger
                            .error("Error removing invalid experiments from default user profile service.", e)
                }
            }
            // Kind 11 advances an app-bar fling by one frame; a null view or null scroller stops
            // the animation without reposting.
            11 -> {
                val view = this.secondary as View?
                if (view != null) {
                    val flingState = this.extra as AppBarFlingState
                    val overScroller = flingState.scroller
                    if (overScroller != null) {
                        val computeScrollOffset = overScroller.computeScrollOffset()
                        val coordinatorLayout = this.primary as CoordinatorLayout
                        if (computeScrollOffset) {
                            // While the scroller still moves, the view is offset to `currY` and
                            // this runnable is reposted for the next animation frame, so it keeps
                            // running until `computeScrollOffset()` returns false.
                            flingState.applyOffset(coordinatorLayout, view, flingState.scroller.currY)
                            view.postOnAnimation(this)
                        } else {
                            val behavior = flingState as AppBarLayout.BaseBehavior<AppBarLayout>
                            val layout = view as AppBarLayout
                            // Once the fling ends, the behavior and layout finishing calls run
                            // once instead of reposting.
                            behavior.G(coordinatorLayout, layout)
                            if (layout.l) {
                                layout.g(layout.h(AppBarLayout.BaseBehavior.D(coordinatorLayout)))
                            }
                        }
                    }
                }
            }
            // Kind 12 runs the supplier on the current thread; any `Exception` leaves the result
            // null, and the holder receives that null.
            12 -> {
                var result: Any? = null
                try {
                    result = (this.primary as ResultSupplier).call()
                } catch (e: Exception) {
                }
                val resultHolder = this.secondary as ResultHolder?
                val handler = this.extra as Handler
                // The holder and result are sent to the handler's thread inside a kind 24
                // `DelayedRunnable`.
                handler.post(DelayedRunnable(24, resultHolder, result))
            }
            // Kind 13 records the title's text size and start point on the observer, fixes the
            // title height, then schedules a kind 1 update after the next layout.
            13 -> {
                val homeBinding = this.extra as HomeBinding
                val textSize = homeBinding.fairyTitle.getTextSize()
                val fairyLifecycleObserver = this.secondary as FairyLifecycleObserver
                fairyLifecycleObserver.touchStartY = textSize
                val marginEnd =
                        ((homeBinding.toolbar.getContentInsetStart() + homeBinding.toolbar.getTitleMarginStart()))
                val point = fairyLifecycleObserver.point
                // X is the title's x minus the toolbar's content inset and title start margin; for
                // example, x 72 with inset 16 and margin 16 gives 40.
                point.x = (homeBinding.fairyTitle.x - marginEnd)
                val marginEnd1 =
                        ((((homeBinding.toolbar.getTitleMarginTop() + (if (homeBinding.toolbar.getLayoutParams() is ViewGroup.MarginLayoutParams) (homeBinding.toolbar.getLayoutParams() as ViewGroup.MarginLayoutParams).topMargin else 0))).toFloat()
                                - ((((homeBinding.contentLayout.getHeight() - homeBinding.headerView.getHeight()) - homeBinding.subtitleView.getHeight()) - homeBinding.fairyTitle.getHeight() - ((homeBinding.toolbar.getHeight() + (if (homeBinding.toolbar.getLayoutParams() is ViewGroup.MarginLayoutParams) (homeBinding.toolbar.getLayoutParams() as ViewGroup.MarginLayoutParams).topMargin else 0)))))))
                // Y is (titleMarginTop + toolbar top margin) minus (content height − header −
                // subtitle − title − (toolbar height + top margin)); e.g. 8 + 0 − (1000 − 200 −
                // 100 − 50 − 56) = −586.
                point.y = (marginEnd1)
                val layoutParams = homeBinding.fairyTitle.getLayoutParams()
                if (layoutParams != null) {
                    // Pins the title height to its measured height before the follow-up runnable
                    // runs; a title with no layout params fails with `NullPointerException`.
                    layoutParams.height = homeBinding.fairyTitle.getMeasuredHeight()
                    homeBinding.fairyTitle.setLayoutParams(layoutParams)
                    homeBinding.layoutHelper.runAfterLayout(LayoutUpdateRunnable(1, fairyLifecycleObserver))
                } else {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                }
            }
            // Kind 14 starts a container load only from state 1 and moves to state 2 first, so a
            // second run for the same state logs a warning and returns.
            14 -> {
                val containerId = this.secondary as String?
                ContainerLog.verbose("Starting to load container $containerId.")
                val loadState = this.extra as ContainerLoadState
                if (loadState.state != 1) {
                    ContainerLog.warnWithContext(loadState.context, "Unexpected state - container loading already initiated.")
                    return
                }
                loadState.state = 2
                val loadParameter = this.primary as String?
                val callback = ContainerLoadCallback(loadState)
                val serviceConnection = loadState.serviceConnection
                // The service is called only while connected; when it is not connected, or when
                // the call throws `RemoteException`, the callback is told the load failed.
                if (serviceConnection.isConnected()) {
                    try {
                        serviceConnection.service
                                .loadContainer(containerId, loadParameter, null, callback)
                    } catch (e: RemoteException) {
                        ContainerLog.warnWithCause("Error calling service to load container", e)
                        try {
                            callback.onLoadComplete(containerId, false)
                        } catch (callbackError: RemoteException) {
                            ContainerLog.errorWithCause("Error - local callback should not throw RemoteException", callbackError)
                        }
                    }
                } else {
                    try {
                        callback.onLoadComplete(containerId, false)
                    } catch (callbackError: RemoteException) {
                        ContainerLog.errorWithCause("Error - local callback should not throw RemoteException", callbackError)
                    }
                }
            }
            // Kind 15 reads the whole saved resource file into memory and passes the bytes to the
            // loader.
            15 -> {
                val resourceName = this.secondary as String?
                val containerLoader = this.primary as ContainerLoader
                val multiRoleHelper = this.extra as MultiRoleHelper
                ContainerLog.verbose("Starting to load a saved resource file from Disk.")
                try {
                    val file = multiRoleHelper.getResourceFile(resourceName)
                    containerLoader.onResourceData(FileInputStream(file).use { it.readBytes() })
                } catch (e: FileNotFoundException) {
                    ContainerLog.error("Saved resource not found: resource_$resourceName")
                    // A missing file is logged and reported as failure with codes 0 and 1; other
                    // read errors propagate out of `run()`.
                    containerLoader.onFailure(0, 1)
                }
            }
            // Kind 16 writes the bytes in `primary` to the resource file named by `secondary`.
            16 -> {
                val multiRoleHelper = this.extra as MultiRoleHelper
                val resourceName = this.secondary as String?
                val file = multiRoleHelper.getResourceFile(resourceName)
                val resourceBytes = this.primary as ByteArray?
                val fileOutputStream = try {
                    FileOutputStream(file)
                } catch (e: FileNotFoundException) {
                    ContainerLog.error("Error opening resource file for writing")
                    // If the file cannot be opened, the error is logged and nothing is written.
                    return
                }
                try {
                    try {
                        fileOutputStream.write(resourceBytes)
                    } catch (e: IOException) {
                        ContainerLog.error("Error writing resource to disk. Removing resource from disk")
                        // A failed write deletes the file so a partial resource is not kept on
                        // disk.
                        file.delete()
                    }
                } finally {
                    // The stream is always closed in `finally`, and the saved message is logged
                    // only if closing succeeds.
                    try {
                        fileOutputStream.close()
                        ContainerLog.verbose("Resource $resourceName saved on Disk.")
                    } catch (e: IOException) {
                        ContainerLog.error("Error closing stream for writing resource to disk")
                    }
                }
            }
            17 -> {
                // Kind 17 sends one crash report, resets the failure count, then sleeps for a
                // backoff delay before returning.
                val reportRetryPolicy = extra as ReportRetryPolicy
                val crashReport = this.primary as CrashReport
                reportRetryPolicy.sendReport(crashReport, secondary as Registration?)
                (reportRetryPolicy.failureTracker.count as AtomicInteger).set(0)
                // Delay in ms is 60000 / ratePerMinute × backoffBase^attemptCount; for example, a
                // rate of 1, a base of 2 and 3 attempts give 480000 ms.
                val backoffDelay =
                        (60000.0 / reportRetryPolicy.ratePerMinute) * Math.pow(reportRetryPolicy.backoffBase.toDouble(),
                                reportRetryPolicy.attemptCount().toDouble())
                // Caps the delay at 3,600,000 ms, one hour; the log shows seconds with two
                // decimals, such as 480.00.
                val delay = Math.min(3.6E06, backoffDelay)
                val message = "Delay for: " + String.format(Locale.US, "%.2f", delay / 1000.0) + " s for report: " + crashReport.reportId
                // Level 3 is `Log.DEBUG`, so the message is only built into output when debug
                // logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
                try {
                    // Blocks the calling thread for the whole delay; an interrupt ends the sleep
                    // early and the branch returns.
                    Thread.sleep(delay.toLong())
                } catch (e: InterruptedException) {
                }
            }
            else -> {
                // Any other kind updates the four constraint proxy receivers from boolean extras
                // on the intent, each defaulting to false when absent.
                val pendingResult = this.extra as BroadcastReceiver.PendingResult
                val context = secondary as Context?
                val intent = this.primary as Intent
                try {
                    val batteryNotLow =
                            intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val batteryCharging =
                            intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val storageNotLow =
                            intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val networkState =
                            intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    WorkLogger.get()
                            .debug(ConstraintProxyUpdateReceiver.a, "Updating proxies: (BatteryNotLowProxy (" + batteryNotLow + "), BatteryChargingProxy (" + batteryCharging + "), StorageNotLowProxy (" + storageNotLow + "), NetworkStateProxy (" + networkState + "), ")
                    // Each proxy component is enabled or disabled to match its flag, so a missing
                    // extra disables that proxy.
                    ComponentEnabler.setComponentEnabled(
                            context,
                            ConstraintProxy.BatteryNotLowProxy::class.java,
                            batteryNotLow
                    )
                    ComponentEnabler.setComponentEnabled(
                            context,
                            ConstraintProxy.BatteryChargingProxy::class.java,
                            batteryCharging
                    )
                    ComponentEnabler.setComponentEnabled(
                            context,
                            ConstraintProxy.StorageNotLowProxy::class.java,
                            storageNotLow
                    )
                    ComponentEnabler.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy::class.java, networkState)
                } finally {
                    // Finishing in `finally` completes the pending broadcast even if an update
                    // throws.
                    pendingResult.finish()
                }
            }
        }
    }

    /** Hands the outcome of the HTTP request to the client's worker. */
    fun onHttpResult(statusCode: Int, error: IOException?, responseBody: ByteArray?, headers: Map<String, List<String>>?) {
        // Wraps the status, error and body in a kind 0 message with this runnable as source, then
        // queues it on the client's worker so the result is handled there, not on the caller's
        // thread.
        val worker = (extra as StringValue).getWorker()
        val dispatchMessage = DispatchMessage(0)
        dispatchMessage.source = this
        dispatchMessage.statusCode = statusCode
        dispatchMessage.error = error
        dispatchMessage.body = responseBody
        worker.enqueue(dispatchMessage)
    }
}

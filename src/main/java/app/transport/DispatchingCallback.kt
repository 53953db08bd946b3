/*
 * Routes many unrelated callback interfaces through one class. The constructor stores an integer
 * kind and a target object, and each interface method casts target to the type it expects before
 * forwarding to it. Several methods branch on kind, while others ignore kind and assume a single
 * target type, so a mismatched kind and target fails with a ClassCastException at the first cast.
 * The HTTP send path gzips a JSON-encoded body, posts it, and turns write failures, redirects and
 * non-200 codes into response objects. Each database branch runs inside a begin, mark-successful
 * and end transaction, so a failure part-way rolls back.
 */
package app.transport

import actions.ResultAction
import analytics.CallbackFunction
import analytics.PlaybackAnalyticsListener
import analytics.PlaybackEventTime
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.q0_2
import androidx.lifecycle.viewModelScope
import vallatix.LearnMoreDirections
import bo.app.w6_2
import builders.MetricsBuilder
import callbacks.SuccessCallback
import captions.CaptionUtil
import captions.SampleOutput
import cct.HttpRequest
import cct.HttpResponse
import cct.TransportBackend
import com.elvalin.magic.R
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsLandingFragment
import com.elvalin.magic.view.me.MeMainFragment
import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import com.elvalin.magic.view.onboarding.OnBoardingNotificationsFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import cursors.MetricsRowHandler
import encoders.EncodeException
import exoplayer.DecoderStats
import exoplayer.PlayerHolder
import extractor.SeiPayloadReader
import handlers.SuccessHandler
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import json.JsonEncoderSettings
import json.JsonObjectWriterContext
import kotlinx.coroutines.launch
import learnmore.LearnMoreLink
import listeners.ListenerEvent
import logging.TransportLogger
import media.ParsableBuffer
import media.SeiConsumer
import media.ValueConsumer
import metrics.ClientMetricsData
import app.session.DropReason
import model.UploadResponse
import nav.ActionDirections
import app.navigation2.NavigationHelper
import app.account.LandingFragment as NotificationSettingsFragment
import onboarding.OnBoardingStep as OnboardingStep
import persistence.EventCleaner
import persistence.HealthMetricsStore
import persistence.SqliteEventStore
import player.DeviceDetails
import player.MediaDetails
import player.PlaybackFailure
import player.PlaybackSettings
import app.ui.PlayerListener
import receivers.ItemReceiver
import results.ActivityOutcome
import results.ResultCallback
import retries.RetryFunction
import runtime.DeliveryContext
import scheduling.MetricsUploader
import scheduling.WorkInitializer
import sync.GuardedWork
import text.CaptionGroup
import app.work.NavigationExtensions
import app.ui.labels.PlayerErrorViews as SnackbarUtils
import webview.LinkClickListener

/**
 * Shared callback object: [kind] selects the behaviour and [target] is the object it works on.
 */
class DispatchingCallback(val kind: Int, val target: Any?) : SeiConsumer, ResultCallback, q0_2,
    OnCompleteListener<Any?>, ListenerEvent, LinkClickListener, SuccessCallback, ValueConsumer,
    GuardedWork, RetryFunction {

    /**
     * Takes the arguments in a different order and keeps only target and kind.
     */
    constructor(eventTime: PlaybackEventTime, target: Any?, kind: Int) : this(kind, target)

    /**
     * Ignores kind: target must be a SeiPayloadReader, whose outputs are passed with the id and
     * buffer to CaptionUtil.consume.
     */
    override fun dispatch(id: Long, priority: ParsableBuffer) {
        CaptionUtil.consume(
            id,
            priority,
            (target as SeiPayloadReader).outputs as Array<SampleOutput>
        )
    }

    /**
     * Ignores kind: the item is cast to DispatchedItem and handed to the ItemReceiver target, and
     * receive's return value is returned.
     */
    override fun accept(item: Any?) = (target as ItemReceiver).receive(item as DispatchedItem)

    /**
     * Kind 3 expects an ActivityOutcome and a notification settings fragment. Every other kind
     * expects a Boolean permission result and an onboarding fragment.
     */
    override fun handleResult(result: Any?) {
        when (kind) {
            3 -> {
                // -1 is the activity's OK result code
                if ((result as ActivityOutcome).resultCode != -1) return
                val fragment = target as NotificationSettingsFragment
                // The enabled state is queried from NotificationManagerCompat at this point rather
                // than taken from the result, so it reflects the setting after the user returns.
                val notificationAreEnable =
                    NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()
                val viewModel = fragment.chatViewModelStore.value
                // The update runs in the view model's coroutine scope, so it is cancelled if the
                // view model is cleared before it finishes.
                viewModel.viewModelScope.launch {
                    viewModel.updateNotificationsEnabled(notificationAreEnable)
                }
            }
            else -> {
                val isGranted = result as Boolean
                val fragment = target as OnBoardingNotificationsFragment
                // The permission result is reported first, then the step moves to AUTHENTICATION
                // and navigation runs, whether or not permission was granted.
                fragment.eventViewModel.onNotificationsPermissionResult(isGranted, source = "onboarding")
                fragment.setOnBoardingState(OnboardingStep.AUTHENTICATION)
                NavigationHelper.navigate(
                    NavigationExtensions.navController(fragment),
                    ActionDirections(R.id.action_onboarding_notifications_to_authentication),
                    null
                )
            }
        }
    }

    /**
     * Kind 4 expects a MeMainFragment target and other kinds a UserDetailsFragment. Both do
     * nothing unless their success flag in the bundle is true, and requestKey is not consulted.
     */
    override fun c(result: Bundle, requestKey: String) {
        when (kind) {
            4 -> {
                // A missing key reads as false, so no snackbar is shown.
                if (result.getBoolean("KEY_ACCOUNT_DELETE_SUCCEED"))
                    SnackbarUtils.showMessage(
                        (target as MeMainFragment).requireView(),
                        2132017374
                    )
            }
            else -> {
                // Requires the fragment's binding to be non-null. On success, focus moves to the
                // phone field.
                if (result.getBoolean("KEY_SUCCEED"))
                    (target as UserDetailsFragment)
                        .binding!!.phoneField.requestFocus()
            }
        }
    }

    /**
     * Ignores kind: input must be an HttpRequest and target a TransportBackend. Exceptions thrown
     * while opening the output stream or writing the body become 500 or 400 responses, while
     * IOExceptions from the other steps propagate to the caller.
     */
    @Throws(IOException::class)
    override fun send(input: Any?): HttpResponse {
        val request = input as HttpRequest
        val backend = target as TransportBackend
        val url: URL = request.url

        val tag = TransportLogger.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed here; 301, 302 and 307 are handed back to the caller with the
        // Location URL further down.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty(
            "User-Agent", String.format("datatransport/%s android/", "3.1.9")
        )
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The key header is sent only when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Opening the output stream is where connection failures surface, so they land in the
            // catch clauses below.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val settings = backend.encoder.settings as JsonEncoderSettings
                    val writerContext = JsonObjectWriterContext(
                        BufferedWriter(OutputStreamWriter(stream)),
                        settings.objectEncoders,
                        settings.valueEncoders,
                        settings.fallbackEncoder,
                        settings.ignoreNullValues
                    )
                    writerContext.write(request.requestBody)
                    // finishNesting closes any open JSON structures, and the flush must happen
                    // before the gzip stream closes, or text still held in the BufferedWriter
                    // would never reach it.
                    writerContext.finishNesting()
                    writerContext.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLogger.w("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLogger.w("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodeException) {
            TransportLogger.w("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLogger.w("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        }
        // Reading the response code completes the exchange; an IOException here is not caught.
        val responseCode = connection.getResponseCode()
        val statusTag = TransportLogger.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLogger.v(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        TransportLogger.v(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // For example, a 307 carrying a Location header yields a response with 307, that URL and a
        // next-request delay of 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return HttpResponse(responseCode, URL(location), 0L)
        }
        // Any other non-200 code, including other 2xx codes, is returned with no URL and a delay
        // of 0.
        if (responseCode != 200) {
            return HttpResponse(responseCode, null, 0L)
        }
        return connection.getInputStream().use { inputStream ->
            val responseStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            responseStream.use { stream ->
                val backendResponse = UploadResponse.parse(BufferedReader(InputStreamReader(stream)))
                // Of the parsed body, only nextRequestMillis is kept.
                HttpResponse(
                    responseCode,
                    null,
                    backendResponse.nextRequestMillis
                )
            }
        }
    }

    /**
     * Kinds 24 to 26 each work on the SQLite event store inside one transaction, and any other
     * kind schedules delivery contexts.
     */
    override fun execute(): Any? {
        when (kind) {
            24 -> {
                val store: SqliteEventStore = (target as HealthMetricsStore) as SqliteEventStore
                val initMarker = ClientMetricsData.initMarker
                val builder = MetricsBuilder(6)
                builder.window = null
                builder.sourceMetrics = ArrayList()
                builder.globalMetrics = null
                builder.namespace = ""
                // Filled per source while rows are read; MetricsRowHandler receives it together
                // with the builder.
                val droppedEvents = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val metrics = try {
                    // tryWithCursor hands the cursor to the row handler, whose return value is
                    // cast to ClientMetricsData.
                    val loaded = SqliteEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MetricsRowHandler(store, droppedEvents, builder, 3)
                    ) as ClientMetricsData
                    // Success is marked only after the read completes, so an exception ends the
                    // transaction without committing.
                    database.setTransactionSuccessful()
                    loaded
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            25 -> {
                val store = (target as EventCleaner) as SqliteEventStore
                // For example, a clock of 1,000,000 ms and a cleanupAgeMs of 600,000 ms give a
                // cutoff of 400,000 ms, and events stamped before that are counted and removed.
                val cutoffEpochMs: Long = store.clock.getTime() - store.config.cleanupAgeMs
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val messageStats = arrayOf(java.lang.Long.toString(cutoffEpochMs))
                    // Counts are recorded as dropped with MESSAGE_TOO_OLD, one entry per transport
                    // name, before the same rows are deleted within the same transaction.
                    database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        messageStats
                    ).use { cursor: Cursor ->
                        while (cursor.moveToNext()) {
                            val count: Int = cursor.getInt(0)
                            val backendName: String = cursor.getString(1)
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, backendName)
                        }
                    }
                    // Reuses the same cutoff argument, so the delete covers exactly the rows just
                    // counted; the result is the number of deleted rows.
                    val removed = database.delete("events", "timestamp_ms < ?", messageStats)
                    database.setTransactionSuccessful()
                    removed
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            26 -> {
                val store = (target as MetricsUploader).eventStore as SqliteEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counts and stamping the upload time share one
                    // transaction, so a failure leaves both unchanged.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // The transaction result must be iterable as DeliveryContext items, and each one
                // is passed to the scheduler with 1 and false.
                val contexts = (initializer.eventStore as SqliteEventStore)
                    .inTransaction(CallbackFunction(19)) as Iterable<DeliveryContext>
                for (context in contexts) {
                    initializer.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * kind selects both the listener interface and how target is cast. Kind 16 reads media details
     * from the holder's player at call time, and any unlisted kind, including 19, falls through to
     * the decoder stats branch.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            13 -> (listener as PlayerListener).onMediaDetailsChanged(target as MediaDetails)
            14 -> (listener as PlayerListener).onPlaybackSettingsChanged(target as PlaybackSettings)
            15 -> (listener as PlayerListener).onCaptionGroup(target as CaptionGroup)
            16 -> (listener as PlayerListener).onMediaDetailsChanged(
                (target as PlayerHolder).player.mediaDetails
            )
            17 -> (listener as PlayerListener).onDeviceDetailsChanged(target as DeviceDetails)
            18 -> (listener as PlayerListener).onCaptions(target as List<*>)
            20 -> (listener as PlaybackAnalyticsListener).onPlaybackFailure(target as PlaybackFailure)
            else -> (listener as PlaybackAnalyticsListener).onDecoderStats(target as DecoderStats)
        }
    }

    /**
     * Ignores event and kind. An unrecognised url gives a null link, so title and link name become
     * empty strings, but navigation still happens.
     */
    override fun onEvent(event: String, url: String) {
        val fragment = target as VallaTixQuestionsLandingFragment
        val beautyQuestionButton = LearnMoreLink.fromUrl(url)

        val title = beautyQuestionButton?.let {
            // it.title is resolved as a string resource through the fragment.
            fragment.getString(it.title)
        }.orEmpty()
        val linkName = beautyQuestionButton?.screenName.orEmpty()

        // The title is uppercased with Locale.ROOT, so the result does not depend on the device
        // language.
        NavigationHelper.navigate(
            NavigationExtensions.navController(fragment),
            LearnMoreDirections(title.uppercase(Locale.ROOT), url, linkName),
            null
        )
    }

    override fun onComplete(task: Task<Any?>) {
        w6_2.a(target as w6_2, task)
    }

    /**
     * Kind 28 expects a SuccessHandler target and any other kind a ResultAction; both receive the
     * result unchanged.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            28 -> (target as SuccessHandler).invoke(result)
            else -> (target as ResultAction).invoke(result)
        }
    }
}

/*
 * Packs a receiver, two arguments and an integer tag into one Runnable, so a single class can
 * carry many unrelated deferred actions. run() casts the three stored objects to the types that
 * the tag's branch expects and calls into them. The tags cover surface sync setup, playback queue
 * and media-event updates, product page binding, view transitions, metric dispatch,
 * personalization logging, emoji font loading, task continuations, flag-guarded future completion
 * and work processor bookkeeping. Callers must pass arguments that match the tag, because a
 * mismatch throws ClassCastException only when run() executes.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ListView

import androidx.fragment.app.F0_2
import androidx.fragment.app.N0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.n_2
import androidx.fragment.app.y0_2

import app.analytics.PlaybackEventCollector
import exoplayer.StoreOperation
import shop.landing.ShopProductCarouselView
import app.checks.Checks
import app.collect.ItemList
import app.collect.ListSource
import app.completion.Registration
import app.ui2.ComposeUiHelpers
import app.config.ConfigSnapshot
import app.deps.ProcessorRef
import app.dispatch.ContinuationCallback
import app.emoji.EmojiFontLoader
import app.emojifont.FontMetadataLoader
import app.emojifont.LoadCallback
import app.events.EventLogger
import app.events.EventLoggerImpl
import app.util4.DateFormats
import app.futures.FutureHolder
import app.futures.ResultCompleter
import app.graphics.SurfaceControls
import app.ids.WorkIds
import app.inject.LazyProvider
import app.listeners.CompletionListener
import app.loading.LearnVideoRequestFactory
import app.media.ShoppablePlayerBinding
import app.binding.contentImgView
import app.binding.refreshBindings
import app.binding.rootView
import app.binding.scrollviewPane
import app.binding.videoPlayerGroup
import app.media2.VideoTracker
import app.metrics.AppState
import app.pending.SurfaceReadyCallback
import app.personalization.PersonalizationLogger
import app.player.PlayerConfig
import app.playback.PlaybackAdapter
import app.playback.PlayerImpl
import app.playback.ProductCardBindingBase
import app.session.SessionDetails
import app.source.LoadData
import app.source.PeriodId
import app.holder.ValueHolder
import app.timeline.TimelinePeriod
import app.transaction.TransactionFactory
import app.transport.MetricDispatcher
import app.work.WorkCompletionListener
import app.work.WorkProcessor
import app.work.WorkRunner
import app.work.WorkToken
import app.worklog.ExtraData
import app.worklog.WorkLogger

import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1iSDK
import com.appsflyer.internal.AFi1eSDK
import com.appsflyer.internal.AFj1uSDK
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.view.shoppable.ShoppableContentFragment
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.internal.t_2
import com.google.firebase.messaging.h_2
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric

import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.s_2

// Runs one of several deferred actions, picked by [state].
class DispatchRunnable(val target: Any?, val arg1: Any?, val arg2: Any?, val state: Int) : Runnable {

    /**
     * Builds the flag-guarded completion action with tag 22. The flag is checked at run time, and
     * the function is stored in the cast form that branch 22 reads back.
     */
    constructor(cancelled: AtomicBoolean, future: ResultCompleter, function: Function0<*>) :
        this(cancelled, future, function as s_2, 22)

    /**
     * Each branch returns right after its own work, so no branch ever reaches another.
     */
    override fun run() {
        when (state) {
            0 -> {
                val dispatcher = target as ValueHolder
                val nativeSurface = arg1 as SurfaceView
                // Tag 0 needs a surface that already has a root surface control. Without one it
                // returns before a sync group is created, so the holder keeps its old target and
                // the ready callback is not run.
                val control = nativeSurface.rootSurfaceControl ?: return

                // The new sync group is stored in the holder before the control is added to it.
                val s = SurfaceSyncGroups.create().also { dispatcher.target = it }
                val callback = StartupTaskRunnable(0)
                // The result of add is checked before the ready callback runs. The callback passed
                // here is a StartupTaskRunnable with kind 0, whose run does nothing.
                Checks.checkState(s.add(control, callback))
                (arg2 as SurfaceReadyCallback).run()

                // Applying a fresh transaction to the root control comes last, after the ready
                // callback has run.
                SurfaceControls.apply(control, TransactionFactory.create())
                return
            }
            // Tag 1 replaces the stored list with a copy of the given items. For a non-empty list,
            // the first item becomes e and arg2 becomes f; for an empty list, both keep their
            // previous values.
            1 -> {
                val adapter = target as PlaybackAdapter
                val items = (arg1 as ListSource).toList()
                val holder = adapter.collector
                val player = holder.player
                val selectionHolder = holder.queueTracker

                selectionHolder.b = ItemList.copyOf(items)

                if (!items.isEmpty()) {
                    selectionHolder.e = items.get(0) as PeriodId?
                    selectionHolder.f = arg2 as PeriodId
                }

                // d is computed only while it is still null, from the player, the new list, e and
                // a_3. Once set, it is kept across later calls even when the list changes.
                if ((selectionHolder.d as PeriodId?) == null) {
                    selectionHolder.d = t_2.v(
                        player,
                        selectionHolder.b as ItemList?,
                        selectionHolder.e as PeriodId?,
                        selectionHolder.a_3 as TimelinePeriod?
                    )
                }
                selectionHolder.I((player as PlayerImpl).getCurrentSnapshot())
                return
            }
            // Tag 2 forwards a media event. arg1 is a Pair whose first is an Int and whose second
            // is a PeriodId, and either may be null, as may the load data in arg2.
            2 -> {
                val adapter = target as ProductCardBindingBase
                val holder = adapter.owner.eventCollector as PlaybackEventCollector
                val data = arg1 as Pair<*, *>
                holder.onMediaEvent(data.first as Int?, data.second as PeriodId?, arg2 as LoadData?)
                return
            }
            // Tag 3 needs the fragment's binding to be non-null at run time; each !! throws
            // otherwise. The player is built and set up before any view changes, then kept in
            // playerTracker.
            3 -> {
                val fragment = target as ShoppableContentFragment
                val binding = fragment.binding!!
                val context = binding.rootView.context
                val analytics = fragment.analyticsProvider
                val tracker = VideoTracker(analytics)
                val config = arg1 as PlayerConfig
                val player = ShoppablePlayerBinding(fragment, context, config, tracker)
                player.setupPlayer()
                fragment.playerTracker = player

                // The binding is read again here, and the same non-null rule holds.
                val productPageBinding = fragment.binding!!

                productPageBinding.scrollviewPane.setVisibility(View.VISIBLE)
                productPageBinding.contentImgView.setVisibility(View.GONE)
                productPageBinding.footerText.setText(fragment.contentId)

                val format = DateFormats.dateFormat()
                val mediaInfo = arg2 as MediaInfo
                // The created date is formatted with the shared date format and shown as the
                // title.
                val formattedDate = format.format(mediaInfo.createdDate)
                productPageBinding.titleText.setText(formattedDate)

                val desc = mediaInfo.longDescription
                // An empty long description hides the subtitle view rather than showing it with
                // blank text.
                if (desc.length > 0) {
                    productPageBinding.subtitleText.setVisibility(View.VISIBLE)
                    productPageBinding.subtitleText.setText(desc)
                } else {
                    productPageBinding.subtitleText.setVisibility(View.GONE)
                }
                productPageBinding.videoPlayerGroup.setVisibility(View.VISIBLE)
                // bringToFront runs after the player group is made visible, moving the controls
                // above their siblings in the same parent.
                productPageBinding.playerControls.bringToFront()

                // The view-all listener is cleared, and item clicks are routed to the presenter's
                // product callbacks.
                productPageBinding.productCarousel.setViewAllClickListener(null)
                ShopProductCarouselView.bindItemOnClickListener(
                    productPageBinding.productCarousel,
                    fragment.shopPresenter.productCallbacks
                )
                productPageBinding.refreshBindings()

                // The fullscreen button gets a StoreOperation with tag 6 that carries the media
                // info and the fragment.
                val runnable = StoreOperation(6, mediaInfo, fragment)
                fragment.binding!!.playerView.setFullscreenButtonClickListener(runnable)
                return
            }
            // Tag 4 ends the held view transition on the parent first, and only then hands
            // animInfo to c.a.c.
            4 -> {
                val parent = target as ViewGroup
                val animInfo = arg2 as e_2
                val view = arg1 as View

                parent.endViewTransition(view)
                val animInfo_f = animInfo.c
                animInfo_f.a.c(animInfo)
                return
            }
            // Tag 5 reads o, n and y0_2.a. When o is true it reads the enter transition callback
            // of arg1's c; otherwise it reads that of the target's c.
            5 -> {
                val fromInfo = arg2 as n_2
                val fromInfo_f = (target as N0_2).c
                val toInfo_f = (arg1 as N0_2).c
                val isPop = fromInfo.o
                val sharedElements = fromInfo.n
                val manager = y0_2.a

                if (isPop) {
                    toInfo_f.enterTransitionCallback
                } else {
                    fromInfo_f.enterTransitionCallback
                }
                return
            }
            // Tags 6 through 13 only forward to static methods, casting the three slots. The
            // argument order differs per tag: for example, tags 11 and 12 pass the ListView first
            // and the fragment last.
            6 -> {
                F0_2.j(arg1 as View, arg2 as Rect)
                return
            }
            7 -> {
                SessionManager.b(target as SessionManager, arg1 as Context, arg2 as SessionDetails)
                return
            }
            8 -> {
                AFb1rSDK.f(target as AFb1rSDK, arg1 as Context, arg2 as Intent)
                return
            }
            9 -> {
                AFd1iSDK.a(target as AFd1iSDK, arg1 as Throwable, arg2 as String)
                return
            }
            10 -> {
                AFj1uSDK.e(target as AFj1uSDK, arg1 as AFi1eSDK, arg2 as Runnable)
                return
            }
            11 -> {
                BrazeFeedFragment.y(arg2 as ListView, arg1 as FeedUpdatedEvent, target as BrazeFeedFragment)
                return
            }
            12 -> {
                BrazeXamarinFormsFeedFragment.e(arg2 as ListView, arg1 as FeedUpdatedEvent, target as BrazeXamarinFormsFeedFragment)
                return
            }
            13 -> {
                InAppMessageImmersiveBaseView.b(target as View, arg1 as InAppMessageImmersiveBaseView, arg2 as ViewParent)
                return
            }
            // The registration is completed with null in finally, so it completes even when
            // handleIntent throws. That exception still propagates out of run.
            14 -> {
                val intent = arg1 as Intent
                val handle = arg2 as Registration
                val service = target as h_2
                try {
                    service.handleIntent(intent)
                } finally {
                    handle.complete(null)
                }
                return
            }
            // Tags 15, 16 and 17 differ only in which metric is set on a fresh PerfMetric builder
            // before it is dispatched with the app state.
            15 -> {
                val dispatcher = target as MetricDispatcher
                val builder = PerfMetric.newBuilder()
                // copyOnWrite precedes the direct write to the builder's instance, so the setter
                // changes the builder's own message rather than a shared default.
                builder.copyOnWrite()
                (builder.instance as PerfMetric).setGaugeMetric(arg1 as GaugeMetric)
                dispatcher.dispatch(builder, arg2 as AppState)
                return
            }
            16 -> {
                val dispatcher = target as MetricDispatcher
                val builder = PerfMetric.newBuilder()
                builder.copyOnWrite()
                (builder.instance as PerfMetric).setTraceMetric(arg1 as TraceMetric)
                dispatcher.dispatch(builder, arg2 as AppState)
                return
            }
            17 -> {
                val dispatcher = target as MetricDispatcher
                val builder = PerfMetric.newBuilder()
                builder.copyOnWrite()
                (builder.instance as PerfMetric).setNetworkRequestMetric(arg1 as NetworkRequestMetric)
                dispatcher.dispatch(builder, arg2 as AppState)
                return
            }
            // Tag 18 logs a personalization assignment for one key. It returns early without
            // logging when there is no logger, when metadata or values are empty, when the key has
            // no entry, or when choiceId is empty.
            18 -> {
                val holder = target as PersonalizationLogger
                val item = arg1 as String
                val data = arg2 as ConfigSnapshot
                val choices = holder.choices
                val analytics = (choices.analyticsProvider as LazyProvider<*>).get() as EventLogger? ?: return
                val metadata = data.metadata
                if (metadata.length() < 1) return
                val values = data.values
                if (values.length() < 1) return
                val choice = metadata.optJSONObject(item) ?: return
                val choiceId = choice.optString("choiceId")
                if (choiceId.isEmpty()) return

                // Each choice id is logged only once per key.
                val loggedIds = choices.loggedChoiceIds as MutableMap<Any?, Any?>
                // The check and the write share the map's lock, so two threads with the same key
                // and id cannot both pass. A new id replaces the old one for that key, so the
                // sequence A, B, A logs three times.
                synchronized(loggedIds) {
                    if (choiceId == loggedIds[item]) return
                    loggedIds[item] = choiceId
                }

                val bundle = Bundle()
                bundle.putString("arm_key", item)
                bundle.putString("arm_value", values.optString(item))
                bundle.putString("personalization_id", choice.optString("personalizationId"))
                // armIndex defaults to -1 when the entry lacks it.
                bundle.putInt("arm_index", choice.optInt("armIndex", -1))
                bundle.putString("group", choice.optString("group"))
                val logger = analytics as EventLoggerImpl
                logger.logEvent("fp", "personalization_assignment", bundle)
                // A second event carries only the choice id and is logged after the assignment
                // event.
                val idBundle = Bundle()
                idBundle.putString("_fpid", choiceId)
                logger.logEvent("fp", "_fpc", idBundle)
                return
            }
            // Tag 19 turns a missing font provider into an exception, so it takes the same path as
            // a load error: the listener is told, and the executor is shut down.
            19 -> {
                val handler = target as EmojiFontLoader
                val listener = arg1 as LearnVideoRequestFactory
                val executor = arg2 as ThreadPoolExecutor
                try {
                    val provider = ComposeUiHelpers.createEmojiFontProvider(handler.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontProvider = provider.loader as FontMetadataLoader
                    // The executor is assigned under the loader's own lock before load is called.
                    synchronized(fontProvider.lock) { fontProvider.executor = executor }
                    provider.loader.load(LoadCallback(listener, executor))
                } catch (t: Throwable) {
                    listener.onFailed(t)
                    executor.shutdown()
                }
                return
            }
            // Tag 20 runs the continuation callback. If call throws, the registration fails; a
            // null result also fails the non-null Task cast and is caught the same way. Otherwise
            // the task gets a CompletionListener built from the handle and 2, registered on the
            // given executor.
            20 -> {
                val callable = target as ContinuationCallback
                val executor = arg1 as Executor
                val handle = arg2 as Registration
                try {
                    (callable.call() as Task<Any?>).e(executor, CompletionListener(handle, 2))
                } catch (e: Exception) {
                    handle.fail(e)
                }
                return
            }
            // Tags 21 and 22 skip the work entirely when the flag is already set. Otherwise the
            // function's return value completes the future, and any Throwable completes it
            // exceptionally. Tag 22 differs only in how the function is stored.
            21 -> {
                val future = arg1 as ResultCompleter
                val function = arg2 as Function0<*>
                if (!(target as AtomicBoolean).get()) {
                    try {
                        future.complete(function.invoke())
                    } catch (t: Throwable) {
                        future.completeExceptionally(t)
                    }
                }
                return
            }
            22 -> {
                val future = arg1 as ResultCompleter
                val function = arg2 as s_2
                if (!(target as AtomicBoolean).get()) {
                    try {
                        future.complete((function as Function0<*>).invoke())
                    } catch (t: Throwable) {
                        future.completeExceptionally(t)
                    }
                }
                return
            }
            // Tag 23: if get throws InterruptedException or ExecutionException, isUsed keeps its
            // initial true, so listeners see reschedule = true. A false from the future is passed
            // on as is.
            23 -> {
                val impl = target as WorkProcessor
                val result = arg1 as FutureHolder
                val workerWrapper = arg2 as WorkRunner
                var isUsed = true
                try {
                    isUsed = result.future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }

                val isSuccess = isUsed
                synchronized(impl.lock) {
                    val generationalId = WorkIds.generationalId(workerWrapper.spec)
                    val workSpecId = generationalId.workSpecId
                    // The runner is removed only when the map still holds this very instance by
                    // identity, so a newer runner registered under the same id is kept.
                    if (impl.getRunner(workSpecId) === workerWrapper) {
                        impl.removeRunner(workSpecId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + isSuccess
                    )
                    // Listeners are notified in list order while the lock is still held, each with
                    // the generational id and the flag.
                    for (listener in impl.listeners as ArrayList<WorkCompletionListener>) {
                        listener.onExecuted(generationalId, isSuccess)
                    }
                }
                return
            }
            else -> {
                ((target as ProcessorRef).processor as WorkProcessor).startWork(arg1 as WorkToken?, arg2 as ExtraData?)
                return
            }
        }
    }
}

/*
 * Runs one of many unrelated deferred actions on a target object held untyped, with id choosing
 * the action. Each case casts target to the type it needs, so id and target must be created as a
 * matching pair or the cast throws ClassCastException. Every id above 28 falls to the in-app
 * message web view case. The actions span account work such as biometric opt-out and account
 * deletion, as well as media, lifecycle, analytics and animation callbacks.
 */
package app.account

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.webkit.WebView
import androidx.core.app.c_2
import androidx.core.app.d_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.appsflyer.AFLogger
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment
import com.braze.ui.banners.BannerView
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import com.elvalin.magic.view.me.deleteaccount.DeleteAccountFragment
import com.google.android.material.carousel.CarouselLayoutManager
import analytics.schema.EventSchemas
import app.actions.ActionRunnable
import app.animation.AnimationTask
import app.animation.utils.AnimationLogger
import app.animation.utils.AnimationUtils
import app.audio.AudioRenderer
import app.audio.AudioTrackOutput
import app.callbacks.SwitchCallback
import app.codec.CodecCallbackHandler
import app.deferred.DeferredTask
import app.dispatch3.ObserverFunctionAdapter
import app.events.SemanticsChecker
import app.events.SheetStateHost
import app.eventstore.EventStore
import app.home.deeplink.EventDispatchParams
import app.logger.TrackerLog
import logging.AppLogger
import app.model.serial.BiometricUserSettingData
import app.model2.AlignmentPosition
import app.paging.PageTracker
import app.playback.EventAction
import app.playback.PlaybackEventCollector
import app.prefs.sync.Loading
import app.tasks.LoadingState
import app.tracker.EventEmitter
import app.video.VideoSurfaceView
import app.window.WindowTask
import app.worker.StopSignal
import app.worker.Subscription
import java.io.ByteArrayInputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.work.FragmentNavigation

class TaskRunnable(val id: Int, val target: Any) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                val presenter = (target as AccountFragment2).biometricPresenter
                presenter.validatePassword()
                // Settings are saved on the view model's scope, so the write runs asynchronously
                // after this call returns, and the analytics event below is sent without waiting
                // for it.
                presenter.accountViewModel.viewModelScope.launch { presenter.accountViewModel.settingsRepository.saveBiometricSettings(BiometricUserSettingData(true, false, null)) }
                presenter.analyticsProvider.tracker?.trackEvent(
                    eventName = "authentication.disabled",
                    contexts = listOf(
                        EventSchemas.featureContext("biometric", "login", AlignmentPosition.BOTTOM.position)
                    )
                )
            }
            1 -> {
                val counter = target as TouchCounter
                // Exactly one recorded touch earns an extra debug line; the count is reset to zero
                // either way.
                if (counter.count == 1) {
                    AppLogger.log.debug("LOGGING touchCount 1")
                }
                AppLogger.log.debug("LOGGING reset")
                counter.count = 0
            }
            2 -> {
                val deleteAccountFragment = target as DeleteAccountFragment
                val chatCodeRepository = deleteAccountFragment.viewModel
                // The flow starts in Loading, so observers see a loading state before any update
                // from deleteAccount.
                val state = MutableStateFlow<app.prefs.sync.UiState<app.media.serialization.ApiResult>>(Loading(null))
                chatCodeRepository.viewModelScope.launch {
                    chatCodeRepository.deleteAccount(state)
                }
                val liveData = state.asLiveData()
                // Observing through the fragment's view lifecycle stops delivery once the view is
                // destroyed; the live data itself is also handed to the callback.
                liveData.observe(
                    deleteAccountFragment.viewLifecycleOwner,
                    ObserverFunctionAdapter(SwitchCallback(8, deleteAccountFragment, liveData))
                )
            }
            3 -> (target as DefaultTimeBar).d(false)
            4 -> (target as PlayerControlView).o()
            5 -> (target as PlayerView).invalidate()
            6 -> {
                val sheetStateHost = target as SheetStateHost
                sheetStateHost.isHoverPending = false
                val event = sheetStateHost.hoverEvent!!
                // As the exception text says, the stored event must be a hover exit; the !! above
                // also throws if no event was stored, after isHoverPending has already been
                // cleared.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                sheetStateHost.onHoverExit(event)
            }
            7 -> {
                val checker = target as SemanticsChecker
                // Each trace section is closed in finally so sections stay balanced even when a
                // step throws; semanticsDirty is cleared only when both steps finish.
                Trace.beginSection("measureAndLayout")
                try {
                    checker.owner.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    checker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                checker.semanticsDirty = false
            }
            8 -> BannerView.b(target as BannerView)
            9 -> (target as CarouselLayoutManager).requestLayout()
            10 -> {
                val collector = target as PlaybackEventCollector
                collector.sendEvent(collector.createEventTime(), 1028, EventAction(0))
                // The event is sent before the listeners are released, so they still receive it.
                collector.listeners.release()
            }
            11 -> {
                val output = target as AudioTrackOutput
                // Example: with pendingDurationUs at 300000 the renderer's resetRequested is set
                // and the count goes back to 0, while at 299999 nothing changes. The callback's
                // target must be an AudioRenderer.
                if (output.pendingDurationUs >= 300000L) {
                    (output.callback.target as AudioRenderer).resetRequested = true
                    output.pendingDurationUs = 0L
                }
            }
            12 -> {
                val params = target as EventDispatchParams
                (params.store as EventStore).enqueue(ActionRunnable(27, params))
            }
            13 -> FragmentNavigation.findNavController(target as AlveVexDetailsFragment).navigateUp()
            14 -> {
                val handler = target as CodecCallbackHandler
                // Each run consumes one pending flush under the handler lock and does nothing
                // after shutdown. Example: a count of 2 becomes 1 and waits, 1 becomes 0 and
                // completes the flush, and 0 becomes -1 and stores an IllegalStateException
                // instead. The inner synchronized on the same lock is reentrant.
                synchronized(handler.lock) {
                    if (!handler.isShutdown) {
                        val pending = handler.pendingFlushCount - 1L
                        handler.pendingFlushCount = pending
                        if (pending <= 0L) {
                            if (pending < 0L) {
                                val error = IllegalStateException()
                                synchronized(handler.lock) {
                                    handler.pendingException = error
                                }
                            } else {
                                handler.onFlushCompleted()
                            }
                        }
                    }
                }
            }
            15 -> {
                val state = target as LoadingState
                state.setBtnUi(state.buttonState)
            }
            16 -> WindowTask.execute(target as WindowTask)
            17 -> {
                val subscription = target as Subscription
                // The started flag makes repeat runs do nothing. Only the subscription that raises
                // activeCount from 0 to 1 starts the dispatcher; later ones just add to the count,
                // all under the dispatcher's lock.
                if (!subscription.started) {
                    subscription.started = true
                    val dispatcher = subscription.dispatcher
                    synchronized(dispatcher) {
                        if (++dispatcher.activeCount == 1) {
                            dispatcher.start()
                        }
                    }
                }
            }
            18 -> (target as StopSignal).stopped = true
            19 -> AnimationUtils.closeQuietly(target as ByteArrayInputStream)
            20 -> {
                val task = target as AnimationTask
                val result = task.result
                // With no result nothing is delivered; a result with a null value goes down the
                // failure path with result.exception.
                if (result != null) {
                    val value = result.value
                    if (value != null) {
                        synchronized(task) {
                            // Listeners are called on a copy, so one that adds or removes
                            // listeners while being notified does not disturb the loop; the task's
                            // lock is held throughout.
                            for (listener in ArrayList(task.successListeners)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val error = result.exception
                        synchronized(task) {
                            val listeners = ArrayList(task.failureListeners)
                            // Without failure listeners the error is only logged as a warning, not
                            // thrown.
                            if (listeners.isEmpty()) {
                                AnimationLogger.warning("Lottie encountered an error but no failure listener was added:", error)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(error)
                                }
                            }
                        }
                    }
                }
            }
            21 -> {
                val emitter = target as EventEmitter
                // compareAndSet lets only one run emit at a time, and a run that finds isRunning
                // already set returns at once. On error the flag is reset so a later run can emit
                // again; on success it is left set here.
                if (emitter.isRunning.compareAndSet(false, true)) {
                    try {
                        emitter.prepare()
                        emitter.emit(emitter.pendingBatch.get())
                    } catch (e: Throwable) {
                        emitter.isRunning.set(false)
                        TrackerLog.error(emitter.tag, "Received error during emission process: %s", e)
                    }
                }
            }
            22 -> {
                val activity = target as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // Before API 28 the activity is relaunched through the activity thread when possible
                        val useRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = d_2.f
                        var recreated = false
                        // On 26 and 27 the relaunch path needs relaunchMethod; when it is missing,
                        // or both d_2.e and d_2.d are null, this block is skipped and a plain
                        // recreate follows.
                        if ((!useRelaunch || relaunchMethod != null) && (d_2.e != null || d_2.d != null)) {
                            try {
                                val token = d_2.c.get(activity)
                                val activityThread = if (token != null) d_2.b.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    val callbacks = c_2(activity)
                                    // The callbacks are registered before recreating, and the
                                    // DeferredTask with the application is posted in finally, so
                                    // it is posted even if the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val mainHandler = d_2.g
                                    mainHandler.post(DeferredTask(25, callbacks, token))
                                    try {
                                        if (useRelaunch) {
                                            relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        mainHandler.post(DeferredTask(26, application, callbacks))
                                    }
                                    recreated = true
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        // Any failure above, including errors swallowed by the catch, leaves
                        // recreated false and falls back to a plain recreate.
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }
            23 -> {
                val owner = target as j0_2
                val registry = owner.f
                // ON_STOP is dispatched only once the pause branch has set c, in this run or an
                // earlier one, and only when a is also zero.
                if (owner.b == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            24 -> (target as PageTracker).pending--
            25 -> {
                val view = target as VideoSurfaceView
                val surface = view.surface
                // Players are detached only when a surface exists, and before it is released, so
                // no player still holds it at release.
                if (surface != null) {
                    for (listener in view.surfaceListeners) {
                        listener.player.setOutputSurface(null)
                    }
                }
                view.surfaceTexture?.release()
                surface?.release()
                // Nulling both fields makes a repeat run harmless, since the calls above skip null
                // values.
                view.surfaceTexture = null
                view.surface = null
            }
            // Cases 26 to 28 and the default hand target to static helpers of the named classes.
            26 -> @Suppress("UNCHECKED_CAST") AFLogger.a(target as (Any?) -> Unit)
            27 -> BrazeFeedFragment.B(target as BrazeFeedFragment)
            28 -> BrazeXamarinFormsFeedFragment.c(target as BrazeXamarinFormsFeedFragment)
            else -> InAppMessageHtmlBaseView.c(target as WebView)
        }
    }
}

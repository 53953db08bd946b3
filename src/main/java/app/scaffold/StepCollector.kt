/*
 * Implements a FlowCollector whose emit branches on kind into unrelated behaviours, each reading
 * first, second and third as its own captured values. The secondary constructors fix kind at 5, 2
 * and 6. Other kinds come through the primary constructor, for example the kind 0 that
 * AnchorSnapCollector builds with anchor, controller and recent values. Each branch casts the
 * fields to its expected types, so a mismatch between kind and fields fails with
 * ClassCastException on the first emission.
 */
package app.scaffold

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.setupWithNavController
import app.featureflags.FeatureFlags
import logging.AppLogger
import app.magic.activity.AccountFlowCoroutine
import app.magic.activity.BasketFlowCoroutine
import app.magic.activity.BottomNavItemListener
import app.magic.activity.InitialiseUiCoroutine
import app.magic.activity.LifecycleStartedOptimizelyCoroutine
import app.magic.activity.MagicActivityCallback
import app.navigation.NavDestinationListener
import app.onboarding.OnBoardingStep
import app.update.ConsentState
import app.account2.AppHelper
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.view.KillSwitchActivity
import com.elvalin.magic.view.onboarding.OnBoardingActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Flow collector whose behaviour is selected by [kind]; the other fields hold what that behaviour captures. */
@Suppress("UNCHECKED_CAST")
class StepCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * With kind 5, the predicate is consulted only while matched is false.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(matched, downstream, predicate, 5)

    /**
     * With kind 2, previousJob outlives each emission, so every value can reach the job started
     * for the one before it.
     */
    constructor(
        previousJob: Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        block: suspend (Any?) -> Unit
    ) : this(previousJob, scope, block, 2)

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(wi.u_2.b(emitContext), emitContext, vi.E_2(downstream, null), 6)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> animateToTarget(value as Map<Float, *>)
            1 -> {
                val updateState = value as ConsentState
                // CHECKING, MANDATORY and MANDATORY_CANCELLED only log. Every other state,
                // OPTIONAL included, goes on to route the activity held in first.
                when (updateState) {
                    ConsentState.CHECKING -> AppLogger.log("checkAppUpdates: checking update")
                    ConsentState.MANDATORY -> AppLogger.log("checkAppUpdates: starting mandatory update")
                    ConsentState.MANDATORY_CANCELLED -> AppLogger.log("checkAppUpdates: mandatory update cancelled await finish")
                    else -> {
                        if (updateState == ConsentState.OPTIONAL) {
                            AppLogger.log("checkAppUpdates: starting recommended update")
                        }
                        val activity = first as MagicBaseActivity
                        val appLogger = AppLogger
                        appLogger.log("onInitializationComplete")
                        // A null step also differs from COMPLETE and opens onboarding. The flags
                        // in second are read only once onboarding is complete.
                        if (third as OnBoardingStep? != OnBoardingStep.COMPLETE) {
                            val intent =
                                Intent(activity, OnBoardingActivity::class.java).apply {
                                    // NEW_TASK with CLEAR_TASK replaces the current task, so back
                                    // navigation cannot return here. Copying the launching
                                    // intent's extras carries them over.
                                    addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                    val bundle = activity.intent.extras
                                    if (bundle != null) {
                                        putExtras(bundle)
                                    }
                                }
                            AppHelper.launchActivity(
                                activity,
                                activity.binding!!.root,
                                intent
                            )
                        } else {
                            val featureFlags = second as FeatureFlags
                            // With the kill switch on, the activity finishes right after starting
                            // KillSwitchActivity, and none of the navigation setup below runs.
                            if (featureFlags.killSwitch) {
                                val intent =
                                    Intent(activity, KillSwitchActivity::class.java).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        val bundle = activity.intent.extras
                                        if (bundle != null) {
                                            putExtras(bundle)
                                        }
                                    }
                                activity.startActivity(intent)
                                activity.finish()
                            } else {
                                appLogger.log("setUi: set navGraph")
                                // The graph is set before the bottom navigation is bound to the
                                // controller. The root becomes visible only after that wiring, and
                                // each `!!` throws if the controller or binding is absent.
                                val navController = activity.navController!!
                                navController.setGraph(
                                    navController.navInflater.inflate(R.navigation.bottom_nav_graph),
                                    null,
                                )
                                val navController2 = activity.navController!!
                                navController2.addOnDestinationChangedListener(NavDestinationListener)
                                val navBottom = activity.binding!!.bottomNav
                                navBottom.setupWithNavController(activity.navController!!)
                                navBottom.setOnItemSelectedListener(BottomNavItemListener(activity))
                                navBottom.setOnItemReselectedListener(BottomNavItemListener(activity))
                                activity.binding!!.root.visibility = View.VISIBLE

                                // firstRun is passed as a Ref, so any change made inside
                                // InitialiseUiCoroutine is visible through this same object.
                                val firstRun = Ref.BooleanRef()
                                firstRun.element = true
                                activity.lifecycleScope.launch(block = InitialiseUiCoroutine(activity, firstRun, null))
                                activity.lifecycleScope.launch(block = AccountFlowCoroutine(activity, null))
                                activity.lifecycleScope.launch(block = BasketFlowCoroutine(activity, null))

                                // The inbox state is observed with the activity as lifecycle
                                // owner, so callback kind 1 stops receiving updates once the
                                // activity is destroyed.
                                if (featureFlags.mobileInbox) {
                                    val inboxState = activity.inboxViewModel.inboxState()
                                    val callback = MagicActivityCallback(activity, 1)
                                    inboxState.observe(activity, Observer { callback.invoke(it) })
                                }
                                activity.lifecycleScope.launch(block = LifecycleStartedOptimizelyCoroutine(activity, null))
                            }
                        }
                    }
                }
            }
            2 -> {
                // Cancels and waits for the previous job, then launches the block for the new value.
                val previous = first as Ref.ObjectRef<Job?>
                // join waits until the cancelled job has completed, so the earlier block has ended
                // before the next launch and the two never overlap. UNDISPATCHED runs the new
                // block on the current thread up to its first suspension.
                val job = previous.element
                if (job != null) {
                    job.cancel(Y.a_2())
                    job.join()
                }
                val scope = second as CoroutineScope
                previous.element = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = Y.f_2(third as Function2<Any?, Any?, Any?>, value, scope, null),
                )
            }
            3 -> {
                // Maps an image request result to a state and the painter to draw.
                val incomingData = value as Z5.e_2
                val task = first as Y5.y_2
                val pair = when (incomingData) {
                    is Z5.j -> {
                        // A fresh G from task.u.build() and the Y5.w_2 launch happen only when all
                        // three conditions hold; otherwise G becomes Y5.f_2.c. Both paths clear
                        // task.B, so the rebuild happens at most once per time B is set true.
                        if (incomingData.d != a6.a_2.MEMORY_CACHE && task.B && task.u != Y5.f_2.b) {
                            task.B = false
                            task.G = task.u.build()
                            (second as CoroutineScope).launch(block = Y5.w_2(task, null))
                        } else {
                            task.B = false
                            task.G = Y5.f_2.c
                        }
                        val done = incomingData.d
                        val error = Y5.D_2(done)
                        val complete = Y5.q_2(incomingData.b as Drawable)
                        Pair(error, complete)
                    }
                    is Z5.h_2 -> {
                        val status = incomingData.a
                        // SUCCEEDED throws IllegalStateException. RUNNING and CLEARED share Y5.C_2
                        // and read task.y_3, while FAILED maps to Y5.B_2 and reads task.z. A null
                        // field falls back to wrapping incomingData.b.
                        val result: Y5.E_2 = when (status) {
                            Z5.l_2.RUNNING,
                            Z5.l_2.CLEARED -> Y5.C_2

                            Z5.l_2.FAILED -> Y5.B_2
                            Z5.l_2.SUCCEEDED -> throw IllegalStateException()
                        }

                        val context = when (result) {
                            is Y5.C_2 -> task.y_3
                            is Y5.B_2 -> task.z
                            is Y5.D_2 -> throw IllegalStateException()
                        }
                        val toRender: Y5.s_2 = if (context != null) {
                            Y5.r_2(context)
                        } else {
                            Y5.q_2(incomingData.b)
                        }

                        task.A = toRender.b()
                        task.C = null
                        Pair(result, toRender)
                    }
                }

                task.R0(pair.second)
                if (task.E) {
                    N0.f_2.n(task)
                } else {
                    N0.f_2.o(task)
                }
            }
            4 -> {
                // Emits a value only when it differs from the previously emitted one.
                val previousKey = second as Ref.ObjectRef<Any?>
                // For example, once a 1 is stored, a following 1 equals it and is dropped, while a
                // 2 is stored and emitted. The element is updated before emitting, so a value
                // stays recorded even if the downstream emit throws.
                val previous = previousKey.element
                if (previous === vi.c_2.b || previous != value) {
                    previousKey.element = value
                    (third as FlowCollector<Any?>).emit(value)
                }
            }
            5 -> {
                // Drops values while the predicate holds, then passes every value on.
                val skipFirstValueRef = first as Ref.BooleanRef
                val downstream = second as FlowCollector<Any?>
                if (skipFirstValueRef.element) {
                    downstream.emit(value)
                } else if (!(third as suspend (Any?) -> Boolean).invoke(value)) {
                    skipFirstValueRef.element = true
                    downstream.emit(value)
                }
            }
            6 -> {
                vi.c_2.c(second as CoroutineContext, value, first, third as vi.E_2)
            }
            else -> {
                // Every kind not matched above, negatives included, lands here. A false value
                // writes false without calling the predicate; a true value writes what the
                // predicate returns for holder.c() and holder.d.value.
                var isLast = false
                if (value as Boolean) {
                    val predicate = (third as app.bridge.Z_2).value as Function2<Any?, Any?, Any?>
                    val holder = second as z.l0_2
                    isLast = predicate.invoke(holder.c(), holder.d.value) as Boolean
                }
                (first as b0.n0_2<Any?>).value = isLast
            }
        }
    }

    /** Animates to the anchor of [first], then settles on the anchor closest to the reached offset. */
    suspend fun animateToTarget(anchors: Map<Float, *>) {
        val anchorController = second as T.j
        // The finally block runs on success, on the missing-anchor exception and on cancellation,
        // so the controller's d receives a value in each case.
        try {
            val state = E4.f_2.b(first, anchors)
                ?: throw IllegalArgumentException("The target value must have an associated anchor.")
            anchorController.a(state, third as z.l_2<Float>)
        } finally {
            val w = anchorController.g.h()
            // Only keys within 0.5 of w count. With keys 0 and 300, a w of 299.7 picks the value
            // at 300, while a w of 150 matches neither and falls back to c.value.
            val filtered = anchors.filterKeys { abs(it - w) < 0.5f }
            val state2 = filtered.values.firstOrNull()
            anchorController.d(state2 ?: anchorController.c.value)
        }
    }
}

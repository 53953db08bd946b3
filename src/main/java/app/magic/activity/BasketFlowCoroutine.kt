package app.magic.activity

import com.elvalin.magic.MagicBaseActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Collects the basket flow, which never completes
internal suspend fun basketFlowCoroutine(activity: MagicBaseActivity) {
    // Kind 1 picks the collector's branch. Returns only on cancellation.
    activity.sessionEvents.basketFlow.collect(ActivityFlowCollector(activity, 1))
}

/** The collection as the block StepCollector hands to launch (the compiled coroutine's form). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun BasketFlowCoroutine(activity: MagicBaseActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { basketFlowCoroutine(activity) }

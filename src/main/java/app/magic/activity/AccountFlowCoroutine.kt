package app.magic.activity

import com.elvalin.magic.MagicBaseActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Collects the account flow, which never completes
internal suspend fun accountFlowCoroutine(activity: MagicBaseActivity) {
    // Kind 0 picks the collector's branch. Returns only on cancellation.
    activity.sessionEvents.accountFlow.collect(ActivityFlowCollector(activity, 0))
}

/** The collection as the block StepCollector hands to launch (the compiled coroutine's form). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AccountFlowCoroutine(activity: MagicBaseActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { accountFlowCoroutine(activity) }

package app.magic.activity

import com.elvalin.magic.MagicBaseActivity

// Collects the basket flow, which never completes
internal suspend fun basketFlowCoroutine(activity: MagicBaseActivity) {
    // Kind 1 picks the collector's branch. Returns only on cancellation.
    activity.sessionEvents.basketFlow.collect(ActivityFlowCollector(activity, 1))
}

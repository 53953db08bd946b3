package app.magic.activity

import com.elvalin.magic.MagicBaseActivity

// Collects the account flow, which never completes
internal suspend fun accountFlowCoroutine(activity: MagicBaseActivity) {
    // Kind 0 picks the collector's branch. Returns only on cancellation.
    activity.sessionEvents.accountFlow.collect(ActivityFlowCollector(activity, 0))
}

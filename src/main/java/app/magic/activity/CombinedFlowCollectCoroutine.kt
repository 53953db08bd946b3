package app.magic.activity

import com.elvalin.magic.MagicBaseActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

// Applies the latest pair of preview states until cancelled
internal suspend fun combinedFlowCollectCoroutine(activity: MagicBaseActivity) {
    // Nothing is applied until both flows have emitted. After that, either flow re-applies the
    // latest pair.
    combine(
        activity.viewModel.previewKillSwitch,
        activity.viewModel.previewEnabled
    ) { kill, enabled -> activity.setPreviewEnabled(kill, enabled) }.collect()
}

/** The collection as the block the launcher hands to launch (the compiled coroutine's form). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CombinedFlowCollectCoroutine(activity: MagicBaseActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { combinedFlowCollectCoroutine(activity) }

package app.magic.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elvalin.magic.MagicBaseActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.H_2
import kotlinx.coroutines.CoroutineScope

internal suspend fun lifecycleStartedOptimizelyCoroutine(
    activity: MagicBaseActivity,
    flagRef: H_2,
) {
    // Each STARTED repeats the fetch check and restarts collection. STOPPED cancels it.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        optimizelyFlagCoroutine(activity, flagRef)
    }
}

/**
 * The repeated Optimizely check as the block StepCollector launches: one flag box per launch (the
 * compiled coroutine kept its own), starting unset.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LifecycleStartedOptimizelyCoroutine(activity: MagicBaseActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { lifecycleStartedOptimizelyCoroutine(activity, H_2(0)) }

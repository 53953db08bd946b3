package app.magic.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elvalin.magic.MagicBaseActivity
import kotlin.jvm.internal.H_2

internal suspend fun lifecycleStartedOptimizelyCoroutine(
    activity: MagicBaseActivity,
    flagRef: H_2,
) {
    // Each STARTED repeats the fetch check and restarts collection. STOPPED cancels it.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        optimizelyFlagCoroutine(activity, flagRef)
    }
}

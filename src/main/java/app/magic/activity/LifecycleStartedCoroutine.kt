/*
 * Runs the state sync each time the activity enters STARTED, cancels it when the activity falls
 * below STARTED, and restarts it on the next start.
 */
package app.magic.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.featureflags.FeatureFlags
import app.onboarding.OnBoardingStep
import com.elvalin.magic.MagicBaseActivity

internal suspend fun lifecycleStartedCoroutine(
    syncParams: FeatureFlags,
    status: OnBoardingStep?,
    activity: MagicBaseActivity,
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        stateSyncCoroutine(syncParams, status, activity)
    }
}

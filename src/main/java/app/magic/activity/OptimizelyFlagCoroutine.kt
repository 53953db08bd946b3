/*
 * Fetches user details when the Optimizely helper requires an account update, then collects the
 * internal feature flow into an InternalFeatureCollector of kind 4 that receives flagRef and the
 * activity.
 */
package app.magic.activity

import app.feature.InternalFeatureCollector
import com.elvalin.magic.MagicBaseActivity
import kotlin.jvm.internal.H_2

internal suspend fun optimizelyFlagCoroutine(
    activity: MagicBaseActivity,
    flagRef: H_2,
) {
    val optimizelyHelper = activity.optimizelyHelper
    if (optimizelyHelper.requireUserAccountUpdate()) {
        activity.userDetailsViewModel.value.fetchUserDetails()
    }

    activity.viewModel.internalFeatureEnabled.collect(
        InternalFeatureCollector(4, flagRef, activity)
    )
}

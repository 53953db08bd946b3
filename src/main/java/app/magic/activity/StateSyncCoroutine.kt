package app.magic.activity

import app.featureflags.FeatureFlags
import app.onboarding.OnBoardingStep
import app.scaffold.StepCollector as AppUpdateCollector
import com.elvalin.magic.MagicBaseActivity

// Checks for an app update and collects the resulting states
internal suspend fun stateSyncCoroutine(
    syncParams: FeatureFlags,
    status: OnBoardingStep?,
    activity: MagicBaseActivity,
) {
    // The last argument is true only with the kill switch off and onboarding complete. Nothing
    // runs when inAppUpdateController is null.
    activity.inAppUpdateController?.checkUpdate(
        syncParams.appUpgrade,
        syncParams.appMinimumVersion,
        syncParams.appRecommendedVersion,
        !syncParams.killSwitch && status == OnBoardingStep.COMPLETE
    )?.collect(AppUpdateCollector(activity, syncParams, status, 1))
}

package app.magic.activity

import app.featureflags.FeatureFlags
import app.onboarding.OnBoardingStep
import app.profile.SessionViewModel
import kotlinx.coroutines.flow.Flow

/*
 * The two start-up flows the launcher combines (CombinedFlowCollectCoroutine) before it routes:
 * the feature flags (kill switch and update versions) and the saved onboarding step.
 */

/** The feature flags as they change (the kill switch among them). */
val SessionViewModel.previewKillSwitch: Flow<FeatureFlags>
    get() = featureFlags

/** The saved onboarding step as it changes (null before the first run saved one). */
val SessionViewModel.previewEnabled: Flow<OnBoardingStep?>
    get() = userDataStoreRepository.observeOnBoardingStep()

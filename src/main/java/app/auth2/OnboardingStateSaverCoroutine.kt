package app.auth2

import app.onboarding.OnBoardingStep

/**
 * Writes the step under the "onboarding_state" preference key in the settings data store.
 */
internal suspend fun AuthViewModel.saveOnboardingState(paramOnBoardingStep: OnBoardingStep)  {
  userDataStoreRepository.saveOnBoardingStep(paramOnBoardingStep)
}

package app.auth2

import account.usecase.OnBoardingStep
import app.prefs.sync.SetStringValuePreferenceAction
import preferences.createKey
import storage.updateData

/**
 * Writes the step under the "onboarding_state" preference key in the settings data store.
 */
internal suspend fun AuthViewModel.saveOnboardingState(paramOnBoardingStep: OnBoardingStep)  {
  userDataStoreRepository.dataStore.updateData(SetStringValuePreferenceAction(createKey(
      key = "onboarding_state"), paramOnBoardingStep
  ))
}

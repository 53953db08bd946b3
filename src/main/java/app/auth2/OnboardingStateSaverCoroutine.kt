package app.auth2

import app.onboarding.OnBoardingStep

/**
 * Writes the step under the "onboarding_state" preference key in the settings data store.
 */
internal suspend fun AuthViewModel.saveOnboardingState(paramOnBoardingStep: OnBoardingStep)  {
  userDataStoreRepository.saveOnBoardingStep(paramOnBoardingStep)
}

/**
 * The save of an onboarding [step] as a coroutine body (launched in the view model's scope by the
 * screens that end onboarding); the continuation argument of the compiled form is unused.
 */
class OnboardingStateSaverCoroutine(
  private val viewModel: AuthViewModel,
  private val step: OnBoardingStep,
  @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    viewModel.saveOnboardingState(step)
  }
}

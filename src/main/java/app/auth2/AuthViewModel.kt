package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import android.os.Bundle
import app.onboarding.OnBoardingStep
import com.elvalin.magic.R
import account.usecase.LoginState
import kotlinx.coroutines.launch
import logging.AppLogger
import webview.WebViewModel

class AuthViewModel  constructor(
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : WebViewModel(featureFlagRepository,accountRepository,userDataStoreRepository)
     {


  /**
   * Starts false. checkAuthentication only ever sets it to true and never back to false.
   */
  private val loggedInHasher = MutableLiveData(false)

  val loggedIn: MutableLiveData<Boolean> get() = loggedInHasher;

  /** The stored login state (the CT_LOGIN setting) as the sign-in check reads it. */
  private val authCurrentUserFlow = loginStateFlow.map { LoginState(isLoggedIn = it) }

fun checkAuthentication() {
    viewModelScope.launch(ioDispatcher) {
      // Only the first emitted user state is read; later login changes are not observed here.
      val loggedIn = authCurrentUserFlow.first()

      AppLogger.logger.debug("notifyAuthenticationDone if logged in $loggedIn")
      if(loggedIn.isLoggedIn) {
        loggedInHasher.postValue(true)
      }
    }
  }

  /** The onboarding step saved in the settings; VIDEO (the first screen) before one is saved. */
  val currentUserFlow: Flow<OnBoardingStep> =
    userDataStoreRepository.observeOnBoardingStep().map { it ?: OnBoardingStep.VIDEO }

  /** Saves the step onboarding has reached, so a restart resumes there. */
  fun makeOnboardingStep(step: OnBoardingStep) {
    viewModelScope.launch(ioDispatcher) { saveOnboardingState(step) }
  }

  /** A screen of the onboarding graph and the arguments it opens with. */
  class PendingDestination(val id: Int, val args: Bundle?)

  /**
   * Where onboarding resumes: the screen of the saved step, or null once onboarding is complete.
   */
  fun getPendingDestinationFlow(): Flow<PendingDestination?> = currentUserFlow.map { step ->
    when (step) {
      OnBoardingStep.VIDEO -> PendingDestination(R.id.videoPlayerState, null)
      OnBoardingStep.INTRODUCTION -> PendingDestination(R.id.introState, null)
      OnBoardingStep.CONSENT -> PendingDestination(R.id.consentState, null)
      OnBoardingStep.PERMISSIONS -> PendingDestination(R.id.permissionsState, null)
      OnBoardingStep.STORE_SELECTOR -> PendingDestination(R.id.storeSelectorState, null)
      OnBoardingStep.AUTHENTICATION -> PendingDestination(R.id.authenticationState, null)
      OnBoardingStep.COMPLETE -> null
    }
  }

  /** The stored login state (CT_LOGIN). */
  fun isLoggedIn(): Flow<Boolean> = loginStateFlow

  /** The home tab's destination, for a user who finished onboarding and is logged in. */
  val homeFragment: Int = R.id.tab_home_destination

  /** The login screen, for a user who finished onboarding but is not logged in. */
  val notLoggedCard: Int = R.id.authenticationState

  /**
   * Onboarding's login finished without a biometric step: the authentication step hears it through
   * [loggedIn] and ends onboarding.
   */
  fun continueOnBoarding() {
    loggedInHasher.value = true
  }
}

package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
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
        loggedInHasher.value = true
      }
    }
  }
}

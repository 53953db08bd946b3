/*
 * Reacts to biometric setting updates in one of three ways chosen by kind, casting host, payload
 * and extra to what that kind needs. Kind 0 redraws the onboarding skip button as invalid when
 * canAuthenticate returns non-zero. Kind 1, on the login screen, opens the biometric set-up step,
 * refreshes stored credentials or logs in. Any other kind, on the onboarding login screen, opens
 * the biometric step or continues onboarding.
 */
package app.dispatch3

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.model.serial.BiometricUserSettingData
import biometrichost.BiometricHost
import biometricsupport.BiometricSupport
import app.ui.button.ButtonState
import com.elvalin.magic.view.account.LoginFragment
import com.elvalin.magic.view.onboarding.LoginOnBoardingFragment
import logging.AppLogger
import account.navigation.ActionBiometric as ActionLoginToAccountBiometric
import app.navigation2.NavigationHelper.navigate as executeNavigate
import app.onboarding.video.ActionOnboardingBiometric as ActionOnBoardingToBiometric

/**
 * Kind 0: biometric host, step fragment, skip callback; kind 1: login fragment, username,
 * password; otherwise: onboarding login fragment, email, password.
 */
class LoginStateObserver(
    val host: Any?,
    val payload: Any?,
    val extra: Any?,
    val kind: Int,
) : Observer<BiometricUserSettingData> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(state: BiometricUserSettingData) {
        when (kind) {
            0 -> {
                // A non-zero status shows the skip button as invalid.
                if (BiometricSupport.from(host as BiometricHost).canAuthenticate() != 0) {
                    val fragment = payload as OnBoardingFragmentBase
                    val composeView = fragment.composeView
                    // Without a compose view nothing is drawn.
                    if (composeView != null) {
                        fragment.renderSkipButton(composeView, ButtonState.INVALID, extra as () -> Unit)
                    }
                }
            }
            1 -> {
                val fragment = host as LoginFragment
                val username = payload as String
                val password = extra as String
                // Set-up takes precedence over the update check; with neither flag the screen logs
                // in directly.
                if (state.showBiometricSetup) {
                    // show biometric dialog
                    val navController = NavHostFragment.findNavController(fragment)
                    executeNavigate(navController, ActionLoginToAccountBiometric(username, password), null)
                } else if (state.checkForLoginUpdate) {
                    // check for updated data
                    val presenter = fragment.biometricPresenter
                    if (!username.isBlank() && !password.isBlank()) {
                        val usernameState = presenter.emailInput
                        // Changed credentials go into the presenter and count as a successful
                        // login, returning before performLogin; unchanged or blank ones fall
                        // through to clearing the prompt and logging in.
                        if (username != usernameState.value || password != presenter.passwordInput.value) {
                            AppLogger.d("checkForLoginUpdate: username and pwd changed")
                            usernameState.value = username
                            presenter.passwordInput.value = password
                            presenter.onLoginSuccess()
                            return
                        }
                        AppLogger.d("checkForLoginUpdate: do not update for same data")
                    } else {
                        AppLogger.d("checkForLoginUpdate: do not update for blank data")
                    }
                    fragment.loginViewModel().update(state.copy(showBiometricPrompt = false))
                    fragment.performLogin()
                } else {
                    fragment.performLogin()
                }
            }
            else -> {
                val fragment = host as LoginOnBoardingFragment
                // The biometric step is offered only when biometrics are available and not yet
                // enabled.
                if (state.biometricAvailable && !state.biometricEnabled) {
                    val navController = NavHostFragment.findNavController(fragment)
                    val email = payload as String
                    val pwd = extra as String
                    executeNavigate(navController, ActionOnBoardingToBiometric(email, pwd), null)
                } else {
                    fragment.onBoardingViewModel.continueOnBoarding()
                }
            }
        }
    }

    /** The onboarding login screen's form (kind 2): [host] is the screen, then the email and password. */
    constructor(host: Any?, payload: Any?, extra: Any?) : this(host, payload, extra, 2)
}

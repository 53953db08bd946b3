/*
 * Drives the onboarding biometric step. On view creation it registers itself as the biometric
 * presenter's delegate, fills the presenter's email and password from navigation arguments, and
 * starts collecting skip events on the view lifecycle. Both that collector and the rendered skip
 * button open the dashboard. The returned ComposeView is held in composeView until onDestroyView
 * clears it, and enableBiometric forwards to the auth view model's checkAuthentication.
 */
package com.elvalin.magic.login.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.auth2.AuthViewModel
import biometric.BiometricFragmentDelegate
import app.dispatch3.OnBoardingBiometricFragmentArgs
import app.dispatch3.OnBoardingFragmentBase
import biometric.collectSkipEvents
import app.ui.button.ButtonState
import com.elvalin.magic.R
import com.elvalin.magic.view.onboarding.OnBoardingActivity
import app.hilt.HiltContextWrapper
import kotlinx.coroutines.launch
import app.profile.LoginViewModel2 as LoginViewModel

class OnBoardingBiometricFragment : OnBoardingFragmentBase(), BiometricFragmentDelegate {
    override val analyticsName: String
        get() = "onboarding_biometric"
    override val flowName: String
        get() = "onboarding"
    private val args by navArgs<OnBoardingBiometricFragmentArgs>()

    private val biometricStepViewModel by viewModels<AuthViewModel>()

    init {
        // Set during construction, so the flag is in place before any lifecycle callback runs.
        isBiometricStep = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        biometricPresenter.apply {
            fragmentDelegate = this@OnBoardingBiometricFragment
            loadUserDetails()

            emailInput.value = args.email
            passwordInput.value = args.pwd
        }

        val onSkipButtonClicked: () -> Unit = { onboardingActivity.showDashboard() }
        context?.let { context ->
            val scope = viewLifecycleOwner.lifecycleScope
            // The context must be a HiltContextWrapper, because any other context makes this cast
            // throw ClassCastException.
            val host = context as HiltContextWrapper
            // Tied to the view's lifecycle, so the collector ends when the view is destroyed.
            scope.launch {
                collectSkipEvents(this@OnBoardingBiometricFragment, host, onSkipButtonClicked)
            }
        }

        return ComposeView(requireContext()).apply {
            composeView = this
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            renderSkipButton(this, ButtonState.ENABLED) { onboardingActivity.showDashboard() }
        }
    }

    override fun enableBiometric() {
        biometricStepViewModel.run {
            checkAuthentication()
        }
    }

    /**
     * lifecycleOwner is only valid while the view exists, and the require variants below throw
     * IllegalStateException if called while the fragment is detached.
     */
    override fun lifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun hostActivity(): FragmentActivity = requireActivity()

    override fun context(): Context = requireContext()

    override fun fragment(): Fragment = this

    override fun loginViewModel(): LoginViewModel = viewModel

    override fun onDestroyView() {
        // Drops the view reference before the base teardown, since the fragment instance can
        // outlive its view.
        composeView = null
        super.onDestroyView()
    }

    override fun configureToolbar() {
        // Only an OnBoardingActivity host gets its toolbar updated; any other activity is left
        // unchanged.
        when (val currentActivity = activity) {
            is OnBoardingActivity -> currentActivity.apply {
                val color = getColor(R.color.off_white)
                toolbarController.updateToolbar(false, false, null, color, null)
            }
        }
    }
}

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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.dispatch3.AccountBiometricFragmentArgs
import app.dispatch3.BiometricDataObserver
import biometric.BiometricFragmentDelegate
import app.dispatch3.OnBoardingFragmentBase
import biometric.collectSkipEvents
import app.ui.button.ButtonState
import app.hilt.HiltContextWrapper
import kotlinx.coroutines.launch
import app.profile.LoginViewModel2 as LoginViewModel
import util.observeOnce

class AccountBiometricFragment : OnBoardingFragmentBase(), BiometricFragmentDelegate {
    override val analyticsName: String
        get() = "onboarding_biometric"
    override val flowName: String
        get() = "account"

    private val biometricViewModel by navArgs<AccountBiometricFragmentArgs>()

    /**
     * Set in init so the flag is already true before any lifecycle callback runs.
     */
    init {
        isBiometricStep = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        biometricPresenter.apply {
            fragmentDelegate = this@AccountBiometricFragment
            loadUserDetails()

            // The credentials come from the navigation arguments and are copied into the
            // presenter's inputs after setup().
            emailInput.value = biometricViewModel.email
            passwordInput.value = biometricViewModel.pwd
        }

        // Skip events end the step as a success, while the skip button rendered below reports
        // failure.
        val onSkipButtonClicked: () -> Unit = ::biometricEnabledSuccess
        context?.let { context ->
            val scope = lifecycleScope
            // Throws ClassCastException if the fragment's context isn't a HiltContextWrapper.
            val host = context as HiltContextWrapper
            // This uses the fragment's lifecycleScope, not the view's, so every new view starts
            // another collector that lasts until the fragment is destroyed.
            scope.launch {
                collectSkipEvents(this@AccountBiometricFragment, host, onSkipButtonClicked)
            }
        }

        return ComposeView(requireContext()).apply {
            composeView = this
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            renderSkipButton(this, ButtonState.ENABLED, ::biometricEnabledFailed)
        }
    }

    override fun enableBiometric() = observeBiometricResult(saveCredentials = true)

    /**
     * Observes the profile data once and hands the result to [BiometricDataObserver].
     */
    fun observeBiometricResult(saveCredentials: Boolean) {
        // viewLifecycleOwner throws IllegalStateException when there is no view, so call this only
        // between onCreateView and onDestroyView.
        viewModel.profileLiveData.observeOnce(
            viewLifecycleOwner,
            BiometricDataObserver(this, saveCredentials)
        )
    }

    override fun lifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun hostActivity(): FragmentActivity = requireActivity()

    override fun context(): Context = requireContext()

    override fun fragment(): Fragment = this

    override fun loginViewModel(): LoginViewModel = viewModel

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed view.
        composeView = null
        super.onDestroyView()
    }

    /** The step ends with biometric login turned on: the credentials are kept for the prompt. */
    fun biometricEnabledSuccess() = observeBiometricResult(saveCredentials = true)

    /** The step ends without biometric login (skipped): nothing is kept for the prompt. */
    fun biometricEnabledFailed() = observeBiometricResult(saveCredentials = false)
}

/*
 * Shows the onboarding login screen through a LoginScreen presenter and acts as its
 * NavigationHost. onCreateView sets this fragment as the presenter's delegate, starts collecting
 * presenter state in the view lifecycle scope and lets the presenter build the view. The three
 * view models are scoped to the activity, so other fragments of the same activity share them.
 * After a successful login, showMessage and signOut each observe the profile LiveData once through
 * a LoginStateObserver. The presenter must be assigned before onCreateView runs.
 */
package com.elvalin.magic.view.onboarding

import account.navigation.Destination
import account.navigation.LoginScreen
import account.navigation.NavigationHost
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthViewModel
import app.di.AccountBottomSheetFragment
import app.dispatch3.LoginStateObserver
import util.observeOnce
import app.onboarding.video.BaseLoginOnBoardingFragment
import app.profile.LoginViewModel2 as LoginViewModel
import app.profile.StoreLocationViewModel
import app.work.CoroutineLauncher
import com.elvalin.magic.R
import com.elvalin.magic.baseApplication.BottomSheetInitData
import kotlinx.coroutines.launch

class LoginOnBoardingFragment : BaseLoginOnBoardingFragment(), NavigationHost {
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val accountViewModel: AuthViewModel by activityViewModels()
    private val socialViewModel: StoreLocationViewModel by activityViewModels()
    /**
     * Not assigned in this class; onCreateView and onDestroyView throw if nothing has set it by
     * then.
     */
    lateinit var presenter: LoginScreen

    init {
        // Clears the injected flag that this fragment inherits, for each new instance.
        injected = false
    }

    /**
     * The view lifecycle owner is valid only between onCreateView and onDestroyView, so the
     * presenter's scoped work stops with the view.
     */
    override fun lifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun hostActivity(): FragmentActivity = requireActivity()

    override fun context(): Context = requireContext()

    override val hostCallbacks: Fragment get() = this

    override fun viewModel(): LoginViewModel = loginViewModel

    /**
     * Sheets and dialogs opened through the host use the child manager, so they are tied to this
     * fragment.
     */
    override val hostFragmentManager: FragmentManager get() = childFragmentManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The delegate is assigned before collection starts because the launch reads the lifecycle
        // owner through it; the collecting job ends with the view lifecycle, and the trailing
        // lambda passed to createView is empty.
        return presenter.also { presenter ->
            presenter.loginFragmentDelegate = this
            presenter.loginFragmentDelegate.lifecycleOwner().lifecycleScope.launch {
                presenter.collectState()
            }
        }.createView(
            storeSelectorViewModel = socialViewModel,
            screenType = "onboarding",
            showBackButton = true,
        ) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is torn down, once per destroyed view.
        presenter.refreshExpiredLogin()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OnBoardingActivity)?.let {
            it.setSystemUiVisible(true)
            val color = it.getColor(R.color.onboarding_bg_color)
            it.systemUiManager.setSystemUi(true, false, null, color, null)
            it.supportActionBar?.hide()
        }
    }

    override fun showMessage(status: String?, message: String?, success: Boolean) {
        if (success) {
            // Only a successful result with a non-empty status and a non-empty message starts
            // observation; for example, success with an empty status does nothing.
            if (status != null && status.isNotEmpty()) {
                if (message != null && message.isNotEmpty()) {
                    val loginStateObserver = LoginStateObserver(this, status, message)
                    loginViewModel.profileLiveData.observeOnce(
                        viewLifecycleOwner,
                        loginStateObserver
                    )
                }
            }
        }
    }

    override fun getSource(): String {
        return "onboarding"
    }

    override fun getEventName(): String {
        return EVENT_NAME
    }


    override fun openUrl(email: String) {
        // Builds a forgot-password sheet: the init data goes under "data" and the email under
        // "email" in one arguments bundle, and the sheet is shown with no listener on the child
        // manager.
        val data = BottomSheetInitData(Destination.FORGOT_PASSWORD, "onboarding", null, false)
        val extras = Bundle().apply {
            putString("email", email)
        }
        AccountBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("data", data)
                putAll(extras)
            }
            listener = null
        }.show(childFragmentManager, null)
    }

    override fun signOut() {
        CoroutineLauncher.log.logDebug("onLoginSuccess: notify authentication is done")
        // The view is disabled first so it cannot be used again while the presenter's current
        // email and password go to a LoginStateObserver that fires once on the next profile value.
        view?.setEnabled(false)
        val email = presenter.email.value
        val password = presenter.password.value
        loginViewModel.profileLiveData.observeOnce(viewLifecycleOwner,
            LoginStateObserver(this, email, password))
    }

    override fun getToken(): String {
        return "onboarding"
    }


    companion object {
        private const val EVENT_NAME = "login_registration"
    }
}

/*
 * Hosts the login screen, whose view and behaviour are built by an injected `LoginScreen`
 * presenter. A `BiometricLoginViewModel` is also wired to this fragment before the view is
 * created. The fragment hands both its lifecycle owner, activity, context, fragment manager and
 * activity-scoped `LoginViewModel2`. Login completion observes `profileLiveData` once with a
 * `LoginStateObserver`. Going back runs `performLogin`, which also dismisses an enclosing
 * `AccountBottomSheetFragment`.
 */
package com.elvalin.magic.view.account

import account.navigation.ActionToForgotPasswordFromLogin
import account.navigation.HiltFragmentBase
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
import androidx.lifecycle.viewModelScope
import app.dispatch3.AnchorController
import app.dispatch3.BiometricLoginViewModel
import app.dispatch3.LoginStateObserver
import app.di.AccountBottomSheetFragment
import logging.AppLogger
import app.navigation2.NavigationHelper
import app.profile.LoginViewModel2
import app.profile.StoreLocationViewModel
import kotlinx.coroutines.launch
import app.util6.SheetDragCallback.Companion.observeOnce
import app.work.findNavController

class LoginFragment:  HiltFragmentBase(),NavigationHost, AnchorController{
    /**
     * Both presenters are `lateinit`; they must be assigned before `onCreateView`, or the first
     * access throws `UninitializedPropertyAccessException`.
     */
    lateinit var  loginPresenter: LoginScreen
    lateinit var biometricPresenter: BiometricLoginViewModel

    /**
     * Both delegates are activity-scoped, so these view models outlive this fragment's view and
     * are shared within the activity.
     */
    private val loginViewModelDelegate: Lazy<LoginViewModel2> = activityViewModels()

    private val emailViewModelDelegate: Lazy<StoreLocationViewModel> = activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wiring happens before the view is built, so the biometric view model can call back into
        // this fragment while loading user details.
        biometricPresenter.let {
            it.fragmentDelegate = this
            it.loadUserDetails()
        }
        loginPresenter.loginFragmentDelegate = this


        // The presenter builds and returns the whole view; this fragment supplies the email view
        // model, the `"account"` category, `false` and an empty callback.
        return loginPresenter.createView(
            emailViewModelDelegate.value,
            "account",
            false,
            { }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
       // Runs after the view is torn down, whenever the fragment's view is destroyed.
       loginPresenter.refreshExpiredLogin()
    }

    /**
     * Launches the view model's `onBackPressed` in its own scope, so the coroutine is not tied to
     * this fragment's lifecycle.
     */
    fun performLogin(){
        val value = loginViewModelDelegate.value
        value.viewModelScope.launch {
            value.onBackPressed()
        }
        // `firstDismiss` is set to false before `dismiss()` and the constraint call, and only when
        // the grandparent is an `AccountBottomSheetFragment`.
        var k = parentFragment?.parentFragment
        if (k is AccountBottomSheetFragment){
            k.firstDismiss = false
            k.dismiss()
            k.constrainNavHostBelowButton()
        }
    }

    override fun showMessage(email:String?,password: String?, closeOnFinish: Boolean){
        AppLogger.log("onCreateAccount: on registration dismissed")
        // Observes the login result only when `closeOnFinish` is true and both email and password
        // are non-empty. For example, a null password skips it.
        if (closeOnFinish && !email.isNullOrEmpty() && !password.isNullOrEmpty()){
            val loginResult = loginViewModelDelegate.value.profileLiveData
            // Observed with `viewLifecycleOwner`, so this must run while the view exists or the
            // owner lookup throws.
            observeOnce(loginResult, viewLifecycleOwner, LoginStateObserver(this, email, password, 1))
        }
    }

     override fun onLoginSuccess() {
        AppLogger.log("onLoginSuccess")
        // Credentials come from the presenter's current values and may be null; they are passed on
        // unchecked.
        val email = loginPresenter.email.value as String?
        val password = loginPresenter.password.value as String?

        val loginResult = loginViewModelDelegate.value.profileLiveData
        observeOnce(loginResult, viewLifecycleOwner, LoginStateObserver(this, email, password, 1))
    }

     /**
      * Back navigation shares the same path as `performLogin`.
      */
     override fun onBackPressed() {
        performLogin()
    }

    override fun openUrl(email: String) {
        // Carries the given email to the forgot-password screen as an argument.
        NavigationHelper.navigate(findNavController(this), ActionToForgotPasswordFromLogin(email), null)

    }

    override fun lifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun hostActivity(): FragmentActivity {
        return requireActivity()
    }

    override fun context(): Context {
        return requireContext()
    }

    override fun fragment(): Fragment {
        return this
    }

    /**
     * `viewModel()` and `loginViewModel()` return the same activity-scoped instance.
     */
    override fun viewModel(): LoginViewModel2 {
        return loginViewModelDelegate.value
    }

    override fun loginViewModel(): LoginViewModel2 {
        return loginViewModelDelegate.value
    }

    override fun analyticsCategory(): String {
        return "account"
    }

    /**
     * Returns the parent's fragment manager, not this fragment's child manager.
     */
    override fun hostFragmentManager(): FragmentManager {
        return parentFragmentManager
    }

    override val screenName: String
        get() = "login_to_my_account"
    override val screenCategory: String
        get() = "account"
}

/*
 * Screen for changing the account password. It inflates a binding, puts the toolbar into a
 * MagicBaseActivity host, hands itself to the biometric presenter, and sets Compose content built
 * from this fragment. The mutable states hold the fields' text and their error messages.
 * updateButtonState runs both validators, which write those messages, and then sets submitState.
 */
package com.elvalin.magic.view.me

import app.account.HiltChangePasswordFragment
import app.account.ChangePasswordContentLambda2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import biometric.AnchorController
import app.dispatch3.BiometricLoginViewModel
import app.ui.button.ButtonState
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import app.account.ChangePasswordBinding
import javax.inject.Inject
import widget.InputState as MessageState
import app.profile.AccountViewModel
import profile.PasswordViewModel
import app.ui.compose2.ToolbarState
import validation.isValidPassword

/**
 * ChangePassword fragment
 */
class ChangePasswordFragment: HiltChangePasswordFragment(), ToolbarState, AnchorController {

    /**
     * Non-null only between onCreateView and onDestroyView, which the !! uses rely on.
     */
    var binding: ChangePasswordBinding? = null

    override val passwordViewModel: PasswordViewModel by activityViewModels()

    private val viewModel: AccountViewModel by activityViewModels()

    /** The account view model's lazy (activity-scoped: the same view model as [viewModel]). */
    val viewModelLazy: Lazy<AccountViewModel> = activityViewModels()

    // Biometrics
    @Inject
    lateinit var biometricPresenter: BiometricLoginViewModel

    /**
     * The validators set an error to an empty string when its field passes.
     */
    val newPasswordError = mutableStateOf("")
    val confirmPasswordError = mutableStateOf("")
    val newPassword = mutableStateOf("")
    val confirmPassword = mutableStateOf("")
    /**
     * Stays INVALID until updateButtonState finds both fields valid.
     */
    val submitState = mutableStateOf(ButtonState.INVALID)
    val validationState = mutableStateOf(MessageState.INVALID)
    val currentPassword = mutableStateOf("")

    /** The password view model the submit sends the change through (activity-scoped, as [passwordViewModel]). */
    val validationViewModel: Lazy<PasswordViewModel> = activityViewModels()

    /** The message the submit sets while the change is sent. */
    val progressMessage = mutableStateOf("")

    /** The change's answer ([result], from [liveData]): shown as SwitchCallback kind 3 shows it. */
    fun onPasswordResult(result: Any, liveData: androidx.lifecycle.j<*>) {
        app.callbacks.SwitchCallback(3, liveData, this).invoke(result)
    }

    /**
     * The empty check runs first, so an empty field gets the empty message rather than the invalid
     * one.
     */
    fun validateNewPassword(): Boolean {
        if(newPassword.value.isEmpty()){
            newPasswordError.value = getString(R.string.password_error_empty)
            return false
        }
        if(! newPassword.value.isValidPassword){
            newPasswordError.value = getString(R.string.password_error_invalid)
            return false
        }
        newPasswordError.value = ""
        return true
    }

    fun validateConfirmPassword(): Boolean {
        // Format is checked before the match. A confirmation that is malformed and also differs
        // gets the invalid message, not the mismatch one.
        if(! confirmPassword.value.isValidPassword){
            confirmPasswordError.value = getString(R.string.password_error_invalid)
            return false
        }
        if(newPassword.value != confirmPassword.value){
            confirmPasswordError.value = getString(R.string.password_matching)
            return false
        }
        confirmPasswordError.value = ""
        return true
    }

    override fun updateButtonState(){
        // && short-circuits: when the new password fails, the confirm check is skipped and its
        // previous error text stays as it was.
        submitState.value = if(validateNewPassword() && validateConfirmPassword()) {
            ButtonState.ENABLED
        } else {
            ButtonState.INVALID
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangePasswordBinding.inflate(inflater, container, false)
        // Toolbar setup only happens in a MagicBaseActivity host, and a null activity fails the
        // type check.
        activity.let {
            if (it is MagicBaseActivity) {
                it.setupToolbar(
                    binding!!.toolbarLayout.zToolbar,
                    binding!!.toolbarLayout.tertiaryHolder
                )
            }
        }
        // The delegate is set before loadUserDetails runs; it offers the AnchorController members
        // below.
        biometricPresenter.fragmentDelegate = this
        biometricPresenter.loadUserDetails()
        // The content gets this fragment, so it can reach the state fields and validators above.
        binding!!.composeView.setContent { ChangePasswordContentLambda2(this, 1).invoke(androidx.compose.runtime.currentComposer, 0) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy isn't held while the fragment instance lives on.
        binding = null
    }

    /**
     * requireActivity throws when the fragment is detached, so this never returns null.
     */
    override val hostActivity: FragmentActivity?
        get() = requireActivity()

    /**
     * viewLifecycleOwner throws outside the view's lifetime, so it is only usable between
     * onCreateView and onDestroyView.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override val asFragment: Fragment
        get() = this

    override fun context(): Context {
        return requireContext()
    }

    /**
     * Returns to the previous destination; the popBackStack result is ignored.
     */
    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override val screenName: String get() {
        return "change_password"
    }

    override val screenCategory: String get() {
        return "account"
    }

}

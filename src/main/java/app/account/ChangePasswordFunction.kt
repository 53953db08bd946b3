/*
 * Runs one password-screen action chosen by index: 0 validates the new password, 1 validates the
 * confirmation, and any other index submits. A submit goes ahead only when both error texts are
 * empty. It then starts changePassword on the validation view model's scope and feeds the outcome
 * into a state flow that is observed as LiveData. The fragment receives the result through
 * onPasswordResult.
 */
package app.account

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.elvalin.magic.R
import com.elvalin.magic.view.me.ChangePasswordFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChangePasswordFunction(private val fragment: ChangePasswordFragment, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> fragment.validateNewPassword()
        1 -> fragment.validateConfirmPassword()
        else -> {
            fragment.apply {
                // Throws when the fragment's view is gone, before any submission starts.
                binding!!
                // Submits only when neither password field shows an error
                if (fragment.newPasswordError.value.isEmpty() && fragment.confirmPasswordError.value.isEmpty()) {
                    val model = validationViewModel.value
                    val input = fragment.currentPassword.value
                    val require = fragment.newPassword.value
                    // The flow starts at null, which the observer skips, so only the real result
                    // reaches onPasswordResult.
                    val result = MutableStateFlow<Any?>(null)
                    model.viewModelScope.launch {
                        result.value = model.changePassword(input, require)
                    }
                    val access = result.asLiveData()
                    // The updated label is set when the request starts, before any result arrives.
                    progressMessage.value =
                        getString(R.string.lbl_password_updated)

                    access.observe(viewLifecycleOwner) { value ->
                        value?.let { onPasswordResult(it, access) }
                    }
                }
            }
            Unit
        }
    }
}

package app.dispatch3

import account.model.CustomerProfile
import androidx.lifecycle.Observer

/**
 * The biometric login view model's observers, by [kind]. Kind 0 takes the signed-in user's
 * details: their email becomes the email input (an absent user or email leaves the input as it is).
 */
class BiometricLoginCallback(val kind: Int, val viewModel: BiometricLoginViewModel) : Observer<CustomerProfile?> {
    override fun onChanged(value: CustomerProfile?) {
        when (kind) {
            0 -> value?.email?.let { viewModel.emailInput.value = it }
        }
    }
}

package app.dispatch3

import account.model.CustomerProfile
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer

/**
 * The biometric login view model's observers, by [kind]. Kind 0 takes the signed-in user's
 * details: their email becomes the email input (an absent user or email leaves the input as it is).
 */
class BiometricLoginCallback(val kind: Int, val viewModel: BiometricLoginViewModel) : Observer<CustomerProfile?>, () -> Unit {
    /** The set-up screen's actions (ScreenContentLambda body 0): kind 0 turns biometric login on, 2 is "not now". */
    constructor(viewModel: BiometricLoginViewModel, kind: Int) : this(kind, viewModel)

    /** The set-up screen's close action: it hides [composeView], the view showing the screen. */
    constructor(viewModel: BiometricLoginViewModel, composeView: ComposeView) : this(1, viewModel) {
        this.composeView = composeView
    }

    private var composeView: ComposeView? = null

    /**
     * Kind 0 opens the biometric prompt (its success stores the credentials); kinds 1 and 2 leave
     * the set-up: the password and error are cleared, the screen is hidden and the host hears of it.
     */
    override fun invoke() {
        when (kind) {
            0 -> viewModel.onLoginSuccess()
            else -> {
                viewModel.passwordInput.value = ""
                viewModel.errorMessage.value = ""
                composeView?.visibility = View.GONE
                viewModel.biometricView?.onBiometricDismissed()
            }
        }
    }

    override fun onChanged(value: CustomerProfile?) {
        when (kind) {
            0 -> value?.email?.let { viewModel.emailInput.value = it }
        }
    }
}

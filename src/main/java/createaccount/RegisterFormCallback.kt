/*
 * Register-form callback for the create-account fragment, chosen by kind: 0 returns whether the
 * current email is valid, and 1 whether the password is valid. Any other kind submits the form. It
 * runs a DispatchingClickListener with code 11 on the fragment's view only when both checks pass.
 * It always returns Unit, so the caller cannot tell whether the submission happened.
 */
package createaccount

import com.elvalin.magic.account.presentation.view.CreateAccountFragment
import app.click.DispatchingClickListener
import app.flow.isValidEmail
import validation.isValidPassword

class RegisterFormCallback(
    private val fragment: CreateAccountFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val registerData = fragment.formViewModel.registerData
                isValidEmail(registerData.email.value)
            }

            1 -> {
                val registerData = fragment.formViewModel.registerData
                isValidPassword(registerData.password.value)
            }

            else -> {
                val registerData = fragment.formViewModel.registerData
                // The password is checked first, and the && skips the email check when the
                // password fails.
                if (isValidPassword(registerData.password.value) && isValidEmail(registerData.email.value)) {
                    DispatchingClickListener(11, registerData, fragment).onClick(fragment.view)
                }
                Unit
            }
        }
    }
}

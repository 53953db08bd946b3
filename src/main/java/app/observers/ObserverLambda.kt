package app.observers

import account.navigation.ActionToEmailSentFromForgotPassword
import android.view.View
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.NoNetwork
import app.prefs.sync.Success
import app.ui.button.ButtonState
import app.ui.labels.showError
import app.work.FragmentAccess
import com.elvalin.magic.R
import com.elvalin.magic.view.account.ForgotPasswordFragment
import com.elvalin.magic.view.account.common.ButtonAction
import com.elvalin.magic.view.account.common.LayoutEditEmail

/**
 * A result observer; [kind] picks what a new value does on [target].
 *
 * Kind 2: the forgotten-password screen's reset request. While it loads the send button spins; a
 * success opens the "email sent" screen for the address in the field; an error or no connection
 * shows its message and gives the button back.
 */
class ObserverLambda(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as ForgotPasswordFragment
                val view: View = fragment.requireView()
                val button = view.findViewById<View>(R.id.btn) as ButtonAction
                when (value) {
                    is Loading<*> -> button.setBtnUi(ButtonState.PROGRESS)
                    is Success<*> -> {
                        button.setBtnUi(ButtonState.ENABLED)
                        val email = (view.findViewById<View>(R.id.edit) as LayoutEditEmail).text
                        FragmentAccess.findNavController(fragment).navigate(ActionToEmailSentFromForgotPassword(email, false))
                    }
                    is Error -> {
                        button.setBtnUi(ButtonState.ENABLED)
                        view.showError(value.error)
                    }
                    is NoNetwork -> {
                        button.setBtnUi(ButtonState.ENABLED)
                        view.showError()
                    }
                    else -> {}
                }
            }
            else -> throw IllegalArgumentException("no observer of kind $kind")
        }
    }
}

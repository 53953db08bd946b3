package app.actions

import app.sheet.InAppMessageDialogFragment
import com.braze.models.inappmessage.MessageButton
import inappmessage.InAppMessageContext

/**
 * The in-app message screen's actions, chosen by [kind]: 2 is a button's click on the message in
 * [target] (an InAppMessageContext: the click goes to its lifecycle listener), 5 closes the dialog
 * in [target] (an InAppMessageDialogFragment). A target of another type throws ClassCastException.
 */
class MessageActions(private val kind: Int, private val target: Any?) : () -> Unit, (MessageButton) -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (target as InAppMessageDialogFragment).dismiss()
            else -> (target as InAppMessageContext).closer.close(true)
        }
    }

    override fun invoke(button: MessageButton) {
        val message = target as InAppMessageContext
        // As Braze's own view wrappers do, the click goes to the message's lifecycle listener: it
        // logs the click, hands it to the app's in-app message handler (a link navigates, a code is
        // copied) and closes the message unless the handler took it.
        message.lifecycleListener.onButtonClicked(message.closer, button, message.inAppMessage)
    }
}

package app.actions

import app.sheet.InAppMessageDialogFragment
import com.braze.models.inappmessage.MessageButton
import inappmessage.InAppMessageContext

/**
 * The in-app message screen's actions, chosen by [kind]: 2 is a button's click on the message in
 * [target] (an InAppMessageContext: the click is logged and the message closes), 5 closes the dialog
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
        message.inAppMessage.logButtonClick(button)
        message.closer.close(true)
    }
}

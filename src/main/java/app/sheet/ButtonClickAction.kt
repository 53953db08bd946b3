package app.sheet

import com.braze.models.inappmessage.MessageButton

/**
 * The click of an in-app message button in the sheet's button list (MediaItemContent kind 0): kind 0
 * is the primary, 1 the secondary button; either hands [button] to [handler].
 */
class ButtonClickAction(
    private val handler: (MessageButton) -> Unit,
    private val button: MessageButton,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        handler(button)
    }
}

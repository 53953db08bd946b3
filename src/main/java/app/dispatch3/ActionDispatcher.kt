package app.dispatch3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import inappmessage.InAppMessageContext

/**
 * The in-app message screen's text action, chosen by [kind]: 3 copies the text handed to it to the
 * clipboard from the message in [target] (an InAppMessageContext); the clipboard handler then shows
 * the copy snackbar (API 32 and below) through the dialog's callback.
 */
class ActionDispatcher(private val kind: Int, private val target: Any?) : (String) -> Unit {
    override fun invoke(text: String) {
        val message = target as InAppMessageContext
        val context = message.inAppMessageView.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(message.inAppMessage.header ?: "", text))
    }
}

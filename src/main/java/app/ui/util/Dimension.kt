package app.ui.util

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.actions.MessageActions
import app.dispatch3.ActionDispatcher
import app.snackbar.ClipboardSnackbarState
import com.braze.models.inappmessage.InAppMessageModal
import flags.ContextFixFlags

/** UI helpers of the in-app message sheet (its compiled name). */
object Dimension {
    /** Hilt's FragmentGetContextFix switch for [context]: whether getContext may answer null. */
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = ContextFixFlags.isGetContextFixDisabled(context)

    /**
     * The full-screen in-app message (called in its compiled form, the composer last): a close
     * button ([onClose]), the header and message, the code to copy when the message carries one in
     * its "code" extra ([onCopy] copies it), one button per message button ([onButtonClick]), and the
     * copy snackbar while [snackbarState] holds a text (tapping it calls its reset).
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun InAppMessageScreen(
        modifier: Modifier,
        inAppMessage: InAppMessageModal,
        snackbarState: ClipboardSnackbarState,
        onButtonClick: MessageActions,
        onCopy: ActionDispatcher,
        onClose: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        Box(modifier) {
            Column(Modifier.fillMaxWidth()) {
                IconButton(onClick = onClose, modifier = Modifier.semantics { contentDescription = "Close" }) {}
                inAppMessage.header?.let { Text(it) }
                inAppMessage.message?.let { Text(it) }
                inAppMessage.extras["code"]?.let { code ->
                    TextButton(onClick = { onCopy(code) }) { Text(code) }
                }
                for (button in inAppMessage.messageButtons) {
                    Button(onClick = { onButtonClick(button) }) { Text(button.text ?: "") }
                }
                val snackbarText = snackbarState.messageFlow?.collectAsState()?.value
                if (snackbarText != null) {
                    TextButton(onClick = { snackbarState.reset?.invoke() }) { Text(snackbarText) }
                }
            }
        }
    }
}

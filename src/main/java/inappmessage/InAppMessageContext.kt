package inappmessage

import android.view.View
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.ui.inappmessage.InAppMessageCloser
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener
import ui.FlowUtils

/**
 * Bundles the modal message with its view, closer and lifecycle listener so they travel together.
 */
class InAppMessageContext(
    val inAppMessage: InAppMessageModal,
    val inAppMessageView: View,
    val closer: InAppMessageCloser,
    val lifecycleListener: IInAppMessageViewLifecycleListener,
) {
    /**
     * Starts out holding null.
     */
    val state = FlowUtils.stateFlowOf<String?>(null)

    /** The copy-to-clipboard snackbar's text: set when a code is copied, null while no snackbar shows. */
    val messageFlow: kotlinx.coroutines.flow.MutableStateFlow<String?> get() = state

    /** Hides the copy-to-clipboard snackbar again. */
    fun resetCopyClipboardSnackbar() {
        state.value = null
    }
}

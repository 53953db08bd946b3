/*
 * Shows a Braze modal in-app message inside a dialog fragment instead of attaching its view
 * directly. open hands the fragment a context that bundles the message, view, closer and listener,
 * and close dismisses that fragment. Each call notifies the lifecycle listener before acting, and
 * close works only after open has stored a fragment.
 */
package app.inappmessage

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.sheet.InAppMessageDialogFragment
import logging.AppLogger
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.InAppMessageCloser
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener
import inappmessage.InAppMessageContext

class ModalMessageWrapper(
    private val messageView: View,
    private val inAppMessage: InAppMessageModal,
    private val lifecycleListener: IInAppMessageViewLifecycleListener
) : IInAppMessageViewWrapper {

    /**
     * The closer is built around this wrapper and passed, with the message, view and listener,
     * into the context that the dialog fragment receives.
     */
    private val closer = InAppMessageCloser(this)
    private val uiState = InAppMessageContext(inAppMessage, messageView, closer, lifecycleListener)

    /**
     * This is set only by open, so close does nothing while it is null.
     */
    private var dialogFragment: InAppMessageDialogFragment? = null
    /**
     * This becomes true on the first close and is never reset.
     */
    private var animatingClose = false

    override fun getInAppMessage(): IInAppMessage {
        return inAppMessage
    }

    override fun getInAppMessageView(): View {
        return messageView
    }

    override fun isAnimatingClose(): Boolean {
        return animatingClose
    }

    override fun open(activity: Activity) {
        // An activity that is not an AppCompatActivity has no support fragment manager, so the
        // message is silently not shown and beforeOpened is never called.
        val fm = (activity as? AppCompatActivity)?.supportFragmentManager ?: return
        AppLogger.debug("open: notify beforeOpened")
        lifecycleListener.beforeOpened(messageView, inAppMessage)
        dialogFragment = InAppMessageDialogFragment().apply {
            message = uiState
        }
        // The fragment is shown with no tag.
        dialogFragment?.show(fm, null)
    }

    override fun close() {
        val frag = dialogFragment ?: return
        AppLogger.debug("close: notify beforeClosed")
        lifecycleListener.beforeClosed(messageView, inAppMessage)
        animatingClose = true
        frag.dismiss()
    }
}

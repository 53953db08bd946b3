/*
 * Receives Braze message and button clicks, maps each to an InAppAction through the lazily built
 * mappers, and handles link and clipboard actions itself. Links go to the current activity's inbox
 * listener, and clipboard codes are copied either directly before calling a callback or through a
 * view anchor. The caller sets view, activity and clipboardCallback after construction, and each
 * is read only when an action arrives.
 */
package app.inappmessage.handler

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import logging.AppLogger
import app.message.InAppAction
import app.flow.ContentIntents
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.notifications.inbox.model.BrazeInAppAction

/*
 Braze provides the ability to customize the behavior of In-App Messages.
 With this custom, we can facilitate our own specific handling of messages and
 actions, specifically for clipboard actions.
 */
public class InAppMessageHandler public constructor(private val context: Context) :
    IInAppMessageManagerListener {

    public var view: View? = null
    public var activity: MagicBaseActivity? = null
    public var clipboardCallback: (() -> Unit)? = null
    private val messageActionMapper by lazy { MessageActionMapper() }
    private val buttonActionMapper by lazy { ButtonActionMapper() }
    val wrapperFactory by lazy { app.inappmessage.ModalWrapperFactory() }

    /**
     * Returns false for links and for a clipboard action with neither callback nor view, and true
     * otherwise; both click callbacks pass this value back to the Braze manager.
     */
    public fun handleMessageAction(action: InAppAction): Boolean {
        when (action) {
            is BrazeInAppAction.Link -> {
                AppLogger.logger.log("handleMessageAction: Link")
                this.activity?.inboxListener?.onInAppActionClick(action)
                return false
            }
            is BrazeInAppAction.CopyToClipboard -> {
                // Copied into a local so the mutable property can be smart-cast and cannot change
                // between the null check and the call.
                val clipboardCallback = clipboardCallback

                AppLogger.logger
                    .log("handleMessageAction: Copy to Clipboard")
                if (clipboardCallback != null) {
                    val textDescription = context.getString(R.string.generic_offer_code)
                    val code = action.code

                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(textDescription, code))
                    clipboardCallback.invoke()
                } else {
                    // Without a callback, the view is the only route to the clipboard; with no
                    // view the action is dropped and false is returned.
                    val anchor = this.view ?: return false
                    val textDescription = context.getString(R.string.generic_offer_code)
                    ContentIntents.copyToClipboard(anchor, textDescription, action.code)
                }
            }
            else -> {
                AppLogger.logger
                    .log("handleMessageAction: Not Handled")
            }
        }

        return true
    }

    /**
     * Kotlin initializes in declaration order, so the fields above are already set up when this
     * instance registers with the global manager.
     */
    init {
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(this)
    }

    override fun onInAppMessageButtonClicked(
        inAppMessage: IInAppMessage,
        button: MessageButton,
    ): Boolean {
        AppLogger.logger
            .log(
                "onInAppMessageButtonClicked: ${inAppMessage.messageType} " +
                        "- ${button.clickAction} - ${button.text}",
            )
        val action = buttonActionMapper.map(Pair(inAppMessage, button))

        return handleMessageAction(action)
    }

    override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
        AppLogger.logger.log("onInAppMessageClicked: ${inAppMessage.messageType}")
        val action = messageActionMapper.map(inAppMessage)

        return handleMessageAction(action)
    }
}

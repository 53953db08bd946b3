// Stand-in for Zendesk Messaging's MessageLogView as a plain FrameLayout that keeps the entries shown.
package zendesk.messaging.android.internal.conversationscreen.messagelog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import zendesk.messaging.android.internal.model.MessageLogEntry

class MessageLogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val shown = mutableListOf<MessageLogEntry.MessageContainer>()

    companion object {
        /** Obfuscated: a message container was clicked/shown. */
        @JvmStatic
        fun l(view: MessageLogView, container: MessageLogEntry.MessageContainer): Any? {
            view.shown.add(container)
            return Unit
        }
    }
}

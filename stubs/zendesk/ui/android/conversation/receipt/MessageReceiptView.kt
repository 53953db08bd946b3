// Stand-in for Zendesk UI's MessageReceiptView as a plain LinearLayout.
package zendesk.ui.android.conversation.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

class MessageReceiptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    companion object {
        /** Obfuscated: shows the receipt icon once laid out. */
        @JvmStatic
        fun b(icon: ImageView, view: MessageReceiptView): Any? {
            icon.visibility = View.VISIBLE
            return Unit
        }
    }
}

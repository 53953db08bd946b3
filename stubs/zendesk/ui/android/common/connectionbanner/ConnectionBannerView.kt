// Stand-in for Zendesk UI's ConnectionBannerView as a plain TextView.
package zendesk.ui.android.common.connectionbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ConnectionBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    companion object {
        /** Obfuscated: shows the banner's text. */
        @JvmStatic
        fun a(view: ConnectionBannerView, text: String): Any? {
            view.text = text
            return Unit
        }
    }
}

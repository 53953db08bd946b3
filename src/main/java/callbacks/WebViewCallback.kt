package callbacks

import android.webkit.WebView

/**
 * One callback class for several web-view actions, told apart by [kind]; kind 17 loads the URL it
 * is given into [target] (the basket page reloading its own address on back).
 */
class WebViewCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (String) -> Unit {
    override fun invoke(url: String) {
        when (kind) {
            17 -> (target as WebView).loadUrl(url)
            else -> throw IllegalArgumentException("no web view callback of kind $kind")
        }
    }
}

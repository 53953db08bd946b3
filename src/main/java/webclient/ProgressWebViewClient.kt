package webclient

import android.webkit.WebView

/**
 * A web screen's client that only reports whether a page is loading: [onLoading] hears true when a
 * page starts and false when it has finished (the screen shows its progress bar meanwhile).
 */
class ProgressWebViewClient(private val onLoading: (Boolean) -> Unit) : BaseWebViewClient() {
    override fun onPageStarted(webView: WebView) {
        super.onPageStarted(webView)
        onLoading(true)
    }

    override fun onPageFinished(webView: WebView) {
        super.onPageFinished(webView)
        onLoading(false)
    }
}

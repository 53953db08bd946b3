package webprogress

import android.webkit.WebView
import androidx.core.view.isVisible
import app.webview.ActivityWebFragment
import webclient.BaseWebViewClient

/**
 * The web client of a screen built on [ActivityWebFragment]: the screen's progress bar shows while a
 * page loads and hides when it has finished (nothing shows once the view is gone).
 */
class WebProgressHandler(private val fragment: ActivityWebFragment) : BaseWebViewClient() {
    override fun onPageStarted(webView: WebView) {
        super.onPageStarted(webView)
        fragment.binding?.progressLoading?.isVisible = true
    }

    override fun onPageFinished(webView: WebView) {
        super.onPageFinished(webView)
        fragment.binding?.progressLoading?.isVisible = false
    }
}

package app.account

import android.webkit.WebView
import webclient.BaseWebViewClient as WebViewClientListener

/**
 * Web page client that updates the state of the progress, i.e whether to show progress indicator.
 */
class WebProgressClient(private val loyaltyFragment: LoyaltyFragment) :
    WebViewClientListener() {

    // When set, the history is cleared once the next page has finished loading
    var clearHistoryPending = false

    var pageMode: LoyaltyFragment.OpenMode = LoyaltyFragment.OpenMode.INTERNAL

    /**
     * Clears the history after the load finishes, so the new page becomes the first entry.
     */
    override fun onPageFinished(webView: WebView) {
        if (clearHistoryPending) {
            webView.clearHistory()
            clearHistoryPending = false
        }
        // 8 is View.GONE. The fragment's binding must still be set when this runs.
        loyaltyFragment.binding!!.progressLoading.visibility = 8
    }

    override fun onPageStarted(webView: WebView) {
        // 0 is View.VISIBLE.
        loyaltyFragment.binding!!.progressLoading.visibility = 0
    }
}

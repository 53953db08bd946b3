package app.account

import android.view.View
import android.webkit.WebView
import app.webview2.NavigationDelegate

/**
 * The loyalty page's navigation delegate: the web view client records in openMode where the last
 * main-frame link went (this web view, a native sheet or a new web page), and page loads show and
 * hide the page's progress bar.
 */
class LoyaltyNavigationDelegate(val fragment: LoyaltyFragment) : NavigationDelegate {
    var openMode: LoyaltyFragment.OpenMode = LoyaltyFragment.OpenMode.INTERNAL

    override fun onPageLoaded(webView: WebView) {
        fragment.binding?.progressLoading?.visibility = View.GONE
    }

    override fun onPageLoading(webView: WebView) {
        fragment.binding?.progressLoading?.visibility = View.VISIBLE
    }
}

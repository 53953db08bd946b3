package app.webview2

import android.webkit.WebView

/** Decides where a web view's navigations open and follows its page loads. */
interface NavigationDelegate {
    fun onPageLoaded(webView: WebView)

    fun onPageLoading(webView: WebView)
}

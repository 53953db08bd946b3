package app.webview2

import android.webkit.WebView

/** Told when a page of the web view starts loading and when it has loaded. */
interface PageListener {
    fun onPageLoaded(webView: WebView)

    fun onPageLoading(webView: WebView)
}

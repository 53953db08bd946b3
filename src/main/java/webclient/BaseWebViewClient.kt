package webclient

import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Page events a web screen hands to its client (the platform WebViewClient forwards them here):
 * page start and finish, a navigation about to happen (true stops it) and a back press.
 */
open class BaseWebViewClient {
    open fun handleNavigation(webView: WebView, request: WebResourceRequest): Boolean = false

    open fun onBackRequested(webView: WebView) {
    }

    open fun onPageStarted(webView: WebView) {
    }

    open fun onPageFinished(webView: WebView) {
    }

    fun handlePageStarted(webView: WebView) = onPageStarted(webView)

    fun handlePageFinished(webView: WebView) = onPageFinished(webView)

    fun handleUrlLoading(webView: WebView, request: WebResourceRequest): Boolean = handleNavigation(webView, request)

    fun handleBack(webView: WebView) = onBackRequested(webView)
}

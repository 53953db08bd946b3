/*
 * Passes WebViewClient events to optional listeners. Resource loads go to resourceListener and
 * page start and finish go to pageListener. A page start on a first-party URL also notifies
 * configHandler of data consent. The three event callbacks call super first and return early for a
 * null view.
 */
package app.webview3

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import webclient.BaseWebViewClient as ButtonText
import app.webpage.WebViewHelper
import com.elvalin.magic.web.configuration.WebViewConfigHandler
import logging.AppLogger

class MagicWebViewClient : WebViewClient() {

    var resourceListener: ((WebView, String?) -> Any?)? = null
    var pageListener: ButtonText? = null
    var configHandler: WebViewConfigHandler? = null

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        view ?: return
        resourceListener?.invoke(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view ?: return
        pageListener?.handlePageFinished(view)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        view ?: return
        // URLs that fail isFirstPartyUrl skip the consent notice but still reach pageListener.
        url?.takeIf { WebViewHelper.isFirstPartyUrl(url) }?.let {
            AppLogger.d("setPageConfiguration $it")
            configHandler?.notifyDataConsent(view)
        }
        pageListener?.handlePageStarted(view)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // With a pageListener, a non-null handleUrlLoading result is returned directly and
        // anything else yields false; without one, the default handling decides.
        return pageListener?.run {
            view?.let { webView ->
                request?.let { handleUrlLoading(webView, it) }?.let { return it }
            }
            return false
        } ?: super.shouldOverrideUrlLoading(view, request)
    }

}

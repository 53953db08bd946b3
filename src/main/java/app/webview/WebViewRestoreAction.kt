/*
 * Starts a presenter's web view, either restored from saved state or freshly loaded from url. run
 * must be called from a coroutine.
 */
package app.webview

import android.os.Bundle
import app.di.BaseScreenFragment
import app.process.StoreSelectorBinding
import app.webview3.WebViewController
import bj.c_2

class WebViewRestoreAction(
    private val savedInstanceState: Bundle?,
    private val presenter: StoreSelectorBinding,
    private val url: String,
) {
    suspend fun run() {
        if (savedInstanceState != null) {
            (presenter.manager as BaseScreenFragment).activity?.title = ""
            val webViewController = presenter.webViewController as WebViewController
            c_2.b("restoreWebView - is set up completed ${webViewController.setUpJob.isCompleted}\")")
            // WebLoginCallback receives the saved state and the controller for the cookie refresh.
            webViewController.refreshCookie(callback = WebLoginCallback(savedInstanceState, webViewController))
        } else {
            (presenter.webViewController as WebViewController).loadUrl(url)
        }
    }
}

package app.webview

import android.os.Bundle
import app.webview3.WebViewController
import logging.AppLogger

/**
 * Runs once the token cookies are written after the screen comes back: the saved pages of the web
 * view are restored instead of loading the URL again, through the web-page navigator when it keeps
 * them (the restore callback, SwitchCallback kind 16).
 */
class WebLoginCallback(
    private val savedInstanceState: Bundle,
    private val webViewController: WebViewController,
) : (Boolean) -> Unit {
    override fun invoke(cookiesSet: Boolean) {
        AppLogger.debug("restoreWebView cookies set $cookiesSet")
        app.callbacks.SwitchCallback(16, webViewController, savedInstanceState).invoke(cookiesSet)
    }
}

/*
 * Encodes one WebViewConfig to JSON once, on first use. It offers that JSON in two forms: as a
 * cookie name and value pair, and as a script that assigns it to window.webViewConfiguration.
 */
package com.elvalin.magic.web.configuration

import android.webkit.ValueCallback
import android.webkit.WebView
import logging.AppLogger

class WebViewConfigHandler(private val webViewConfig: WebViewConfig) {
    /**
     * Both the cookie and the script read this single cached encoding.
     */
    private val webConfigJson: String by lazy { WebViewConfig.toJsonString(webViewConfig) }

    fun getWebConfigCookie(): Pair<String, String> = WEBVIEW_CONFIG_COOKIE to webConfigJson

    fun notifyDataConsent(
        webView: WebView,
        valueCallback: ValueCallback<String>? = null,
    ) {
        // The JSON replaces %s inside single quotes, so the page receives it as a string it must
        // parse itself.
        val webkitConfig = String.format(JS_SCRIPT, webConfigJson)
        AppLogger.log("notifyDataConsent $webkitConfig")

        webView.evaluateJavascript(
            webkitConfig,
            valueCallback ?: ValueCallback {
                AppLogger.log("notifyDataConsent.result $it")
            },
        )
    }
}

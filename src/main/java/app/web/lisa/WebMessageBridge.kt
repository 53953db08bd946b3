/*
 * Exposes postMessage to page JavaScript through JavascriptInterface, passing each raw JSON
 * string, null included, to LisaMessageHandler.handleMessage.
 */
package app.web.lisa

import android.webkit.JavascriptInterface
import app.theme.ThemeSettings

class WebMessageBridge(
    private val listener: ThemeSettings
) {

    @JavascriptInterface
    fun postMessage(jsonString: String?) {
        LisaMessageHandler.handleMessage(listener, jsonString)
    }

}

/*
 * Registers the JavaScript bridges on the controller's web view, but only after the controller's
 * web configuration job has finished. invoke suspends on that job so that webViewConfig and
 * webViewConfigHandler are set before they are read. It always adds the common bridge. It then
 * adds either a web message listener or, where that feature is unsupported, a JS interface under
 * the same name. It adds the link interceptor once, then adds the auth and tracking bridges only
 * when their conditions hold.
 */
package app.webview3

import app.solrorex.WebJsBridge
import app.solrorex.WebViewBridge
import logging.AppLogger
import app.messaging.MessageListener
import app.tracking.WebViewTrackerInterface
import app.web.lisa.LisaMessageHandler
import app.web.lisa.WebMessageBridge
import app.webmessage.LisaWebMessageListener

class JsInterfaceSetup(private val controller: WebViewController, private val listener: MessageListener) {

    suspend operator fun invoke() {
        AppLogger.debug("setJsInterfaces: JS Interfaces web config job completed ${controller.webConfigJob.isCompleted}")
        // webViewConfig is lateinit and assigned inside this job, so reading it before the join
        // completes would throw.
        controller.webConfigJob.join()
        AppLogger.debug("setJsInterfaces: JS Interfaces now")
        val webView = controller.magicWebView
        webView.addJavascriptInterface(WebJsBridge(listener), "Android_common")

        // Prefer a web message listener; fall back to a JS interface where the WebView lacks support
        val messageListener = LisaWebMessageListener()
        messageListener.listener = listener
        val allowedDomains = LisaMessageHandler.allowedDomains
        // addWebMessageListener also returns true when the name was registered earlier, so a
        // repeated invoke never falls back to a second JS interface.
        if (!controller.addWebMessageListener(allowedDomains, "MessageFromLiSA", messageListener)) {
            AppLogger.debug("addListener: addJavascriptInterface as message listener is not supported : $allowedDomains")
            webView.addJavascriptInterface(WebMessageBridge(listener), "MessageFromLiSA")
        } else {
            AppLogger.debug("addListener: add message listener $allowedDomains")
        }

        val interceptor = LisaMessageHandler::checkLisaLink
        val interceptors = webView.interceptors
        // The check keeps repeated invoke calls from stacking the same interceptor; it relies on
        // references to the same function comparing equal.
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor)
        }

        if (controller.webViewConfig.isDelegatedAuthSupported) {
            val configHandler = controller.webViewConfigHandler
            val delegatedAuth = controller.delegatedAuth
            // The handler is attached before the bridge is exposed to the page, so calls arriving
            // through Android_auth find it set.
            delegatedAuth.configHandler = configHandler
            webView.addJavascriptInterface(WebViewBridge(delegatedAuth), "Android_auth")
        }
        // The cast throws ClassCastException if the fragment's provider is of another type.
        if ((controller.baseFragment.analyticsProvider as app.analytics.AnalyticsProvider).tracker != null) {
            webView.addJavascriptInterface(WebViewTrackerInterface(), "SnowplowWebInterface")
        }
    }
}

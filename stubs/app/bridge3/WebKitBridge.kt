// Stands in for AndroidX WebKit's JsReplyProxyImpl (ReplyProxy) and the web-message payload feature
// check (BridgeFeatures) under the names the code uses. Without a WebView provider (Robolectric) the
// payload feature is off unless a run turns it on.
package app.bridge3

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class ReplyProxy(private val boundary: JsReplyProxyBoundaryInterface) {
    fun postMessage(message: String) = boundary.postMessage(message)
}

class BridgeFeature(var supported: Boolean = false) {
    fun isSupported(): Boolean = supported
}

object BridgeFeatures {
    val messagePayload = BridgeFeature()
}

// Stands in for AndroidX WebKit's boundary interface JsReplyProxyBoundaryInterface (the WebView side's contract).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
    void postMessage(String message);
}

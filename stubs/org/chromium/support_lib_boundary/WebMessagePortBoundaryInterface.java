// Stands in for AndroidX WebKit's boundary interface WebMessagePortBoundaryInterface (the WebView side's contract).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
    void postMessage(java.lang.reflect.InvocationHandler message);
    void close();
}

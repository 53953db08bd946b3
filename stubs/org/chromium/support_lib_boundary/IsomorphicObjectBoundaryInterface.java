// Stands in for AndroidX WebKit's boundary interface IsomorphicObjectBoundaryInterface (the WebView side's contract).
package org.chromium.support_lib_boundary;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(java.util.concurrent.Callable<Object> peerCreator);
}

// Stands in for AndroidX WebKit's boundary interface WebMessageBoundaryInterface (the WebView side's contract).
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    String getData();
    java.lang.reflect.InvocationHandler[] getPorts();
    java.lang.reflect.InvocationHandler getMessagePayload();
}

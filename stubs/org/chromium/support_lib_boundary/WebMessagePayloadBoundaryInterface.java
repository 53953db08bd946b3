// Stands in for AndroidX WebKit's boundary interface WebMessagePayloadBoundaryInterface (the WebView side's contract).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();
    String getAsString();
    byte[] getAsArrayBuffer();
}

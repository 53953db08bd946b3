// Stands in for AndroidX WebKit's boundary interface FeatureFlagHolderBoundaryInterface (the WebView side's contract).
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}

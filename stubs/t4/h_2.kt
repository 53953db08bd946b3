// Stands in for androidx.webkit's internal WebViewCompat helper (obfuscated t4.h_2): before API 26
// the loaded WebView package is read through android.webkit.WebViewFactory by reflection.
package t4

import android.content.pm.PackageInfo

object h_2 {
    @JvmStatic
    fun a(): PackageInfo? =
        Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null) as PackageInfo?
}

// Stand-in for androidx.browser's API 34 helper (obfuscated in the app as app.browser.BrowserShareIdentity):
// turns sharing the caller's identity with the launched activity on or off.
package app.browser

import android.app.ActivityOptions

object BrowserShareIdentity {
    @JvmStatic
    fun setShareIdentityEnabled(options: ActivityOptions, enabled: Boolean) {
        options.setShareIdentityEnabled(enabled)
    }
}

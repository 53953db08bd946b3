// Stand-in for androidx.browser's ActivityOptions helper (obfuscated in the app as app.browser.BrowserActivityOptions).
package app.browser

import android.app.ActivityOptions

object BrowserActivityOptions {
    @JvmStatic
    fun makeBasic(): ActivityOptions = ActivityOptions.makeBasic()
}

// Stand-in for androidx.browser's CustomTabsIntent locale helper (obfuscated in the app as app.browser.BrowserLocale):
// the default locale's language tag for the Custom Tab's Accept-Language header.
package app.browser

import android.os.LocaleList

object BrowserLocale {
    @JvmStatic
    fun getDefaultLocale(): String? {
        val locales = LocaleList.getAdjustedDefault()
        return if (locales.size() > 0) locales.get(0).toLanguageTag() else null
    }
}

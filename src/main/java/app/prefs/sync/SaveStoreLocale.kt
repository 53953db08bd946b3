/*
 * Stores the store's code and its countryCodeAlpha2 value as string preferences within one edit.
 */
package app.prefs.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun MutablePreferences.SaveStoreLocale(localeInfo: StoreLocationData) {
    localeInfo.run {
        set(stringPreferencesKey("storeCode"), storeCode.code)
        set(stringPreferencesKey("countryCodeAlpha2"), countryCodeAlpha2)
    }
}
